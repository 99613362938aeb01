/*
 * Application entry point that runs ApiUtils.init once per process, before any activity starts.
 */
package com.vellelor.app;

import android.app.Application;

import com.example.api.ApiUtils;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ApiUtils.init(this);
    }
}
