/*
 * Activity styled as an ad popup. launch passes the target url as an extra; tapping the image
 * sends an ACTION_VIEW intent for that url and finishes, while the close view only finishes.
 */
package com.example.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

//弹窗样式的广告页, 点击图片用浏览器打开 url
public class DialogActivity extends Activity {

    public static void launch(Context context, String url) {
        context.startActivity(new Intent(context, DialogActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_activity_dialog);
        String url = getIntent().getStringExtra("url");
        findViewById(R.id.iv_image).setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            // Finishing right after starting the viewer keeps the popup from staying on the stack
            // underneath it.
            finish();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
    }
}
