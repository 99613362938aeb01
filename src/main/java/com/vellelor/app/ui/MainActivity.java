/*
 * Screen reached at the end of startup; it shows activity_main and needs no setup in initView.
 */
package com.vellelor.app.ui;

import com.vellelor.app.R;
import com.vellelor.app.base.BaseActivity;

public class MainActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
    }
}
