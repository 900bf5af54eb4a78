/*
 * Shows a fixed guidance page for new accounts. Its only behaviour is the title bar, whose back
 * control closes the screen.
 */
package com.bratano.qa.xqpt.common.activity;

import android.os.Bundle;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;

/**
 * A page of guidance for a new account.
 */
public class NewAccountGuideActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_account_guide;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(getString(R.string.new_account_guide));
    }
}
