/*
 * Hooks for one HTTP request: before sending, on success text, on error.
 */
package com.bratano.qa.xqpt.http;

public interface IOkHttpCallBack<T>{
    void onRequestBefore(String url,boolean isShowWait);
    void onResponse(String returnData);
    void onError(boolean isServerError, String msg);
}
