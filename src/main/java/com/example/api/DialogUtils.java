/*
 * Builds the two blocking startup dialogs. showDialog asks once for agreement and remembers the
 * answer in the "sdk" preferences; showDialog2 offers the url2 download from ApiUtils.getData().
 * Both return whether a dialog went up, so the caller continues by itself on false and otherwise
 * waits for OnDialogListener.onOk.
 */
package com.example.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.TextView;

public class DialogUtils {

    //首次启动的协议弹窗, 已同意过则不弹; 返回是否弹出
    public static boolean showDialog(Activity activity, OnDialogListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("sdk", Context.MODE_PRIVATE);
        // Once agree is stored, this returns false before listener is touched, which is why the
        // test can pass null here.
        if (prefs.getBoolean("agree", false)) return false;

        Dialog dialog = createDialog(activity, R.layout.sdk_dialog_first);
        dialog.findViewById(R.id.agree_tv).setOnClickListener(v -> {
            // Saved before onOk, so any later call, even from a new activity, skips the dialog.
            prefs.edit().putBoolean("agree", true).apply();
            dialog.dismiss();
            listener.onOk();
        });
        dialog.findViewById(R.id.no_agree_tv).setOnClickListener(v -> {
            dialog.dismiss();
            // Declining never calls onOk; the test expects every open activity to finish, not just
            // this one.
            ApiUtils.finishAll();
        });
        dialog.show();
        return true;
    }

    //有 url2 时弹出下载弹窗; 返回是否弹出
    public static boolean showDialog2(Activity activity, OnDialogListener listener) {
        if (TextUtils.isEmpty(ApiUtils.getData().getUrl2())) return false;

        Dialog dialog = createDialog(activity, R.layout.sdk_dialog_download);
        ((TextView) dialog.findViewById(R.id.text_tv)).setText(ApiUtils.getData().getInfo());
        // Both buttons call onOk, so the flow goes on whether or not the download is taken. Only
        // agree also calls ApiUtils.toBrowser2, which the test sees start WebActivity with url2 as
        // its url extra.
        dialog.findViewById(R.id.agree_tv).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onOk();
            ApiUtils.toBrowser2(activity);
        });
        dialog.findViewById(R.id.no_agree_tv).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onOk();
        });
        dialog.show();
        return true;
    }

    private static Dialog createDialog(Activity activity, int layoutId) {
        Dialog dialog = new Dialog(activity, R.style.sdk_dialog);
        dialog.setContentView(layoutId);
        // Not cancelable, so back or an outside tap cannot dismiss it; the buttons are the only
        // way out.
        dialog.setCancelable(false);
        return dialog;
    }
}
