/*
 * Handles the three request callbacks for a screen. It shows a progress dialog before a request
 * and hides it when the request ends either way. It turns error messages into toasts. On a server
 * error whose message contains 401 or 403 it opens the login screen and finishes the current
 * activity, so on that path the context must be an Activity.
 */
package com.bratano.qa.xqpt.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.common.activity.LoginActivity;
import com.bratano.qa.xqpt.utils.DebugLog;
import com.bratano.qa.xqpt.utils.DialogUtil;
import com.bratano.qa.xqpt.utils.NetWorkUtil;
import com.bratano.qa.xqpt.utils.ToastUtil;

public class OkHttpCallBack implements IOkHttpCallBack {

    private Context mContext;
    /**
     * Dialog from the last onRequestBefore with isShowWait true; it is passed back into
     * showProgressDialog and hidden by both outcomes.
     */
    private Dialog progressDialog = null;

    public OkHttpCallBack(Context context) {
        mContext = context;
    }

    @Override
    public void onRequestBefore(String url,boolean isShowWait) {
        if(isShowWait) {
            progressDialog = DialogUtil.showProgressDialog(mContext, url, progressDialog);
        }
    }

    @Override
    public void onResponse(String returnData) {
        DialogUtil.hideProgressDialog(progressDialog);
        DebugLog.i(OkHttps.TAG,"url---"+"onSuccess :  " + returnData);
    }

    @Override
    public void onError(boolean isServerError, String msg) {
        DialogUtil.hideProgressDialog(progressDialog);
        // The checks run in order: no network comes first, then connect or timeout text, then
        // messages containing "close", which get no toast, then "response.error", the text OkHttps
        // sends for non-2xx or empty responses.
        if (!NetWorkUtil.isNetWorkEnable(mContext)) {
            ToastUtil.showShortToast(mContext, mContext.getString(R.string.network_not_used));
        } else if (msg.contains("java.net.ConnectException") || msg.contains("java.net.SocketTimeoutException")) {//默认没有网络提示没网络
            ToastUtil.showShortToast(mContext, mContext.getString(R.string.connect_exception));
        } else if (msg.contains("close")) { //网络连接不上 不提示

        } else if (msg.contains("response.error")) { //响应失败
            ToastUtil.showShortToast(mContext, mContext.getString(R.string.response_error));
        }

        // Server errors come from a JSON code other than 200 and are checked separately, so such a
        // message can get a second toast; for example " 401 expired" opens login.
        if(isServerError){
            if(msg.contains("401")||msg.contains("403")){ //token 过期或token转换失败
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.token_exception));
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
                ((Activity)mContext).finish();
            } else {
                ToastUtil.showShortToast(mContext,msg);
            }
        }

        DebugLog.i(OkHttps.TAG,"url---"+ "onError : : " + msg);
    }
}
