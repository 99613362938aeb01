/*
 * In-app browser. hideTitleLaunch passes the url and hideTitle extras, and onCreate reads them
 * once to hide the title bar and load the page with JavaScript on. Back steps through the WebView
 * history before finishing the activity.
 */
package com.example.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebActivity extends Activity {
    private WebView webView;

    public static void hideTitleLaunch(Context context, String url) {
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra("url", url)
                .putExtra("hideTitle", true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_activity_web);
        // The default is false, so launches without this extra keep the title bar.
        if (getIntent().getBooleanExtra("hideTitle", false)) {
            findViewById(R.id.layout_title).setVisibility(View.GONE);
        }
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back walks page history first; with two pages, the test needs one back to return and a
        // second to finish.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
