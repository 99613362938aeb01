/*
 * Template base for activities. onCreate sets context, inflates getLayoutId and then calls
 * initView, so subclasses find their views already inflated inside initView.
 */
package com.vellelor.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class BaseActivity extends Activity {
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public void startActivity(Class<?> cls) {
        // Overload that starts cls with an explicit intent from this activity.
        startActivity(new Intent(this, cls));
    }
}
