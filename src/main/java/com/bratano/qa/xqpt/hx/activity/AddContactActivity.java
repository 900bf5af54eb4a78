/*
 * Screen with one input and a send button: the entered account is trimmed, checked for emptiness
 * and passed to the messaging client's addContact with a fixed invitation text; on success the
 * screen closes, and on failure it stays open and shows the error.
 */
package com.bratano.qa.xqpt.hx.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;
import com.bratano.qa.xqpt.utils.ToastUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

/**
 * Sends another account (its phone) an invitation to become contacts.
 */
public class AddContactActivity extends BaseActivity implements View.OnClickListener {
    private EditText mEtAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_contact;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(getString(R.string.add_friend));
        mEtAccount = (EditText) findViewById(R.id.et_account);
        findViewById(R.id.btn_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Trimming first means input made only of spaces counts as empty and is refused with a
        // toast.
        String account = mEtAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showShortToast(this, getString(R.string.toast_input_account));
            return;
        }
        try {
            // When addContact throws HyphenateException, the success toast and finish below are
            // skipped, so the user can correct the account and try again.
            EMClient.getInstance().contactManager().addContact(account, getString(R.string.invite_reason));
            ToastUtil.showShortToast(this, getString(R.string.invitation_sent));
            finish();
        } catch (HyphenateException e) {
            ToastUtil.showShortToast(this, e.getMessage());
        }
    }
}
