/*
 * Stand-in for the Hyphenate messaging SDK (no registry serves it): the callback of the client's
 * login and logout.
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
