/*
 * Checks that both fields are filled in and hashes the password before posting it to URL_LOGIN. On
 * an answer it stores the result, logs in to chat through EaseHelper, opens MainActivity and
 * closes itself. A separate link opens the password screen.
 */
package com.bratano.qa.xqpt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.hx.EaseHelper;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.MD5Util;
import com.bratano.qa.xqpt.utils.ToastUtil;
import com.bratano.qa.xqpt.utils.UserInfoUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs in with phone and password; the answer is kept by UserInfoUtil.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sent as the INTENT_TYPE extra when this screen opens UpdatePasswordActivity.
     * AccountSetActivity sends its own TAG there instead.
     */
    public static String TAG = "LoginActivity";

    private EditText mEtPhone;
    private EditText mEtPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_forget_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forward(UpdatePasswordActivity.class, TAG);
            }
        });
    }

    @Override
    public void onClick(View v) {
        String phone = mEtPhone.getText().toString().trim();
        // The phone is trimmed but the password is not, so leading or trailing spaces count as
        // part of the password.
        String password = mEtPassword.getText().toString();
        // The phone is checked first, so with both fields empty only the phone toast appears.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(this, getString(R.string.toast_input_phone));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShortToast(this, getString(R.string.toast_input_password));
            return;
        }
        hideSoftKeyboard();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // Only the MD5 string from MD5Util goes into the request, never the typed text.
        params.put("password", MD5Util.getMD5Str(password));
        OkHttps.getInstance().post(Constants.URL_LOGIN, params, new OkHttpCallBack(this) {
            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                // The raw answer string is stored before chat login and navigation, so later
                // screens can read the user from UserInfoUtil.
                UserInfoUtil.saveUser(LoginActivity.this, result);
                EaseHelper.getInstance().login(LoginActivity.this);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // Finishing removes the login screen from the back stack, so Back from
                // MainActivity does not return here.
                finish();
            }
        }, false);
    }
}
