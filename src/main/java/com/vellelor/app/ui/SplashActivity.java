package com.vellelor.app.ui;

import android.widget.Toast;

import com.example.api.ApiUtils;
import com.example.api.DialogUtils;
import com.example.api.OnCallback;
import com.example.api.OnDialogListener;
import com.vellelor.app.R;
import com.vellelor.app.base.BaseActivity;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    public static boolean JUMP_FLAG = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        boolean dialogShow = DialogUtils.showDialog(this, new OnDialogListener() {
            @Override
            public void onOk() {
                update();
            }
        });
        if (dialogShow) return;

        update();
    }

    private void update() {
        ApiUtils.getJsonInfo(SplashActivity.this, new OnCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                toMain();
                ApiUtils.toBrowser(context);
            }

            @Override
            public void onError(String error) {
                toMain();
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void toMain() {
        startActivity(MainActivity.class);
        finish();
    }

}
