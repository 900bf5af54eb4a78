package com.bratano.qa.xqpt.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.new_account_guide));
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
