package com.bratano.qa.xqpt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;
import com.bratano.qa.xqpt.utils.Constants;

/**
 * Account settings: the entry to change the password. After a change it closes, so that the Mine
 * tab finds the stored user gone and logs out.
 */
public class AccountSetActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sent as the Constants.INTENT_TYPE extra to UpdatePasswordActivity.
     */
    public static String TAG = "AccountSetActivity";
    private static final int REQUEST_UPDATE_PASSWORD = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(getString(R.string.account_set));
        findViewById(R.id.ll_update_password).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, UpdatePasswordActivity.class);
        intent.putExtra(Constants.INTENT_TYPE, TAG);
        // Started for a result so that a successful change can close this screen.
        startActivityForResult(intent, REQUEST_UPDATE_PASSWORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed change returns another result code and leaves the screen open.
        if (requestCode == REQUEST_UPDATE_PASSWORD && resultCode == RESULT_OK) {
            finish();
        }
    }
}
