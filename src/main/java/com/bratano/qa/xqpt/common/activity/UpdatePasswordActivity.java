/*
 * Lets a user reset their password by phone number and verification code. OnClick checks the phone
 * field, then either checks that an account exists for it (opened from LoginActivity) or asks for
 * a code right away (opened from AccountSetActivity). On submit it sends the MD5 hash of the new
 * password with the phone and code. sendCode starts a TimeThread that posts a message each second
 * to mHandler, and the two share mSecond and mFlag to count down on the send-code button. A
 * successful update clears the stored user and opens LoginActivity after two seconds.
 */
package com.bratano.qa.xqpt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;
import com.bratano.qa.xqpt.common.bean.reponseBean.UserData;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.MD5Util;
import com.bratano.qa.xqpt.utils.StringUtil;
import com.bratano.qa.xqpt.utils.ToastUtil;
import com.bratano.qa.xqpt.utils.UserInfoUtil;

import java.util.HashMap;
import java.util.Map;

public class UpdatePasswordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_password_again)
    EditText mEtPasswordAgain;

    /**
     * mSecond is the countdown value: each TimeThread run sets it to 60 and mHandler lowers it by
     * one per message.
     */
    private String TAG = "UpdatePasswordActivity";
    private int mSecond = 60;
    /**
     * Keeps TimeThread looping. mHandler sets it false when the countdown reaches zero, and
     * close() does the same.
     */
    private boolean mFlag = true;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
    }

    /**
     * strIntent holds the Constants.INTENT_TYPE extra that picks the flow. mSendPhone is the
     * number a code was last requested for, and submit checks against it.
     */
    String strIntent,mSendPhone;
    /**
     * The Message.what value that TimeThread posts and mHandler matches.
     */
    private final int INT_COUNTDOWN_CODE = 888;
    private TimeThread mTimeThread;
    /**
     * Passed as the last argument to the OkHttps post and put calls. initView sets it false for
     * the login flow and true for the account-settings flow.
     */
    private boolean mNeedTokenFlag = true;

    @OnClick({R.id.tv_back, R.id.tv_send_code, R.id.btn_submit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.tv_send_code:
                mSendPhone = mEtPhone.getText().toString();
                if (TextUtils.isEmpty(mSendPhone)) {
                    ToastUtil.showShortToast(this, getString(R.string.toast_input_phone));
                    return;
                }
                if (!StringUtil.isMobile(mSendPhone)) {
                    ToastUtil.showShortToast(this, getString(R.string.toast_input_phone_format));
                    return;
                }
                // The idle label means an earlier countdown ended with mFlag set false, so it is
                // set back to true to let the next TimeThread loop.
                if (mTvSendCode.getText().toString().equals(getString(R.string.toast_get))) {
                    mFlag = true;
                }
                // From login, phoneIsExist calls sendCode only if the server knows the number.
                // From account settings the code is sent directly. Any other intent type sends
                // nothing.
                if (strIntent.equals(LoginActivity.TAG)) {
                    phoneIsExist(mSendPhone);
                } else if (strIntent.equals(AccountSetActivity.TAG)){
                    sendCode(mEtPhone.getText().toString());
                }
                break;
            case R.id.btn_submit:
                String code = mEtCode.getText().toString();
                String phone = mEtPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast(this, getString(R.string.toast_input_phone));
                    return;
                }
                if (!StringUtil.isMobile(phone)) {
                    ToastUtil.showShortToast(this, getString(R.string.toast_input_phone_format));
                    return;
                }
                // A code must have been requested for this exact number. If none was requested,
                // mSendPhone is null, equals returns false, and the toast is shown.
                if (!phone.equals(mSendPhone)) {
                    ToastUtil.showShortToast(this, getString(R.string.toast_input_phone_update));
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShortToast(this, getString(R.string.toast_input_code));
                    return;
                }
                String password = mEtPassword.getText().toString();
                String passwordAgain = mEtPasswordAgain.getText().toString();
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordAgain)) {
                    ToastUtil.showShortToast(this, getString(R.string.toast_input_password));
                    return;
                }
                if (!password.equals(passwordAgain)) {
                    ToastUtil.showShortToast(this, getString(R.string.toast_input_password_not_same));
                    return;
                }
                // Reached only after the phone, code and both password fields pass every check
                // above.
                updatePassword(phone,code,password);
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.update_password));
        mTvBack.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            strIntent = getIntent().getStringExtra(Constants.INTENT_TYPE);
            // The login flow leaves the phone editable. The account-settings flow below fills it
            // from the stored user and locks it, so only that number can be used.
            if (strIntent.equals(LoginActivity.TAG)) {
                mEtPhone.setEnabled(true);
                mNeedTokenFlag = false;
            } else if (strIntent.equals(AccountSetActivity.TAG)){
                mEtPhone.setEnabled(false);
                mEtPhone.setText(UserInfoUtil.getUser(this).getData().getUser().getPhone());
                mNeedTokenFlag = true;
            }
        }
    }

    /**
     * 发送验证码
     * @param phone
     */
    private void sendCode(String phone) {
        // The countdown starts before the request is made and runs whether or not the request
        // succeeds.
        mTimeThread = new TimeThread();
        mTimeThread.start();
        OkHttps.getInstance().post(StringUtil.updateStr(Constants.URL_POST_UPDATE_PASSWORD_CODE,"xxx",phone),null,
                new OkHttpCallBack(this) {
            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                ToastUtil.showShortToast(UpdatePasswordActivity.this, "验证码已发送");
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }

            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                // Ignores the url argument, passes a fixed progress message instead, and always
                // asks for the wait indicator.
                super.onRequestBefore("正在发送验证码", true);
            }

        },mNeedTokenFlag);
    }

    /**
     * 访问网络修改密码
     * @param phone
     * @param code
     * @param password
     */
    private void updatePassword(String phone, String code, String password) {
        Map<String,String> map = new HashMap<>();
        // Only the MD5 hash of the new password is sent. The phone and code go as typed.
        map.put("new_pw", MD5Util.getMD5Str(password));
        map.put("phone",phone);
        map.put("code",code);
        OkHttps.getInstance().put(Constants.URL_PUT_UPDATE_PASSWORD, map, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore("正在修改", isShowWait);
            }

            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                ToastUtil.showShortToast(UpdatePasswordActivity.this, "修改成功，请重新登陆");
                // The 2000 ms delay leaves the success toast on screen before the stored user is
                // cleared, RESULT_OK is set, LoginActivity is started and this screen finishes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(UpdatePasswordActivity.this, LoginActivity.class);
                        setResult(RESULT_OK);
                        UserInfoUtil.clearUser(UpdatePasswordActivity.this);
                        startActivity(intent);
                        finish();
                    }
                },2000);
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        },mNeedTokenFlag);
    }

    /**
     * 判断账号是否存在
     * @param sendPhone
     */
    private void phoneIsExist(final String sendPhone) {
        // The phone is appended to the user-info URL as a plain query parameter, and false is
        // passed for the last argument.
        OkHttps.getInstance().get(Constants.URL_GET_USER_INFO + "?phone=" + sendPhone, null, new OkHttpCallBack(this) {
            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                // A response whose data field parses to null counts as no account. Any other
                // response goes on to sendCode with the same number.
                if (new Gson().fromJson(result, UserData.class).getData() == null) {
                    ToastUtil.showShortToast(UpdatePasswordActivity.this, "账号不存在，无法修改密码");
                } else {
                    sendCode(sendPhone);
                }
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, false);
    }

    /**
     * Created while the activity is constructed, so its messages are handled on the main thread,
     * where the button views may be touched. With mSecond starting at 60, messages show "60s" down
     * to "1s" while the button is disabled and gray. The 61st message, about a minute in, restores
     * the label, re-enables the button and ends the loop.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case INT_COUNTDOWN_CODE:
                    if (mSecond > 0) {
                        // The views can already be null after unbinding, because the thread may
                        // still post a message after the screen is destroyed.
                        if(mTvSendCode!=null){
                            mTvSendCode.setText(mSecond + "s");
                            mTvSendCode.setClickable(false);
                            mTvSendCode.setTextColor(getResources().getColor(R.color.gray_pressed));
                        }
                        mSecond--;
                    } else {
                        if(mTvSendCode!=null){
                            mTvSendCode.setText(getString(R.string.toast_get));
                            mTvSendCode.setClickable(true);
                            mTvSendCode.setTextColor(getResources().getColor(R.color.blue_place));
                        }
                        // Stops TimeThread's loop after its current sleep.
                        mFlag = false;
                    }
            }
        }
    };

    /**
     * Posts one countdown message per second for as long as mFlag stays true, so the handler alone
     * decides when the countdown ends.
     */
    private class TimeThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Each new thread starts the countdown from 60, even if an earlier countdown was still
            // running.
            mSecond = 60;
            while (mFlag) {
                mHandler.sendEmptyMessage(INT_COUNTDOWN_CODE);
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        /**
         * Stops the loop through the shared mFlag, not by interrupting the thread.
         */
        public void close() {
            mFlag = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the countdown loop so it stops posting to mHandler once the screen is destroyed.
        if (mTimeThread != null) {
            mTimeThread.close();
            mTimeThread = null;
        }
    }
}
