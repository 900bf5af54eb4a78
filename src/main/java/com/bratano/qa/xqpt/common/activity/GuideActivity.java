package com.bratano.qa.xqpt.common.activity;

import android.os.Bundle;
import android.view.View;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;

/**
 * The guide shown on the first start and after an update; it goes on to login.
 */
public class GuideActivity extends BaseActivity {
    /**
     * Sent to LoginActivity as its INTENT_TYPE: "GuideActivity".
     */
    private String TAG = GuideActivity.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forward(LoginActivity.class, TAG);
                // The guide is closed, so Back from login does not lead back to it.
                finish();
            }
        });
    }
}
