/*
 * Stand-in for the Hyphenate messaging SDK (no registry serves it): the client of the messaging
 * service (EMService). getInstance() is this device's client; new EMClient() is another one on the
 * same service, as another account's device would hold.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

public class EMClient {
    static EMClient instance;
    private String currentUser;
    private final EMContactManager contactManager = new EMContactManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMChatManager chatManager = new EMChatManager(this);

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /** Ends the session held before, then logs in; an unknown account is created with password. */
    public void login(String username, String password, EMCallBack callback) {
        logout(false);
        synchronized (EMService.class) {
            String known = EMService.passwords.putIfAbsent(username, password);
            if (known != null && !known.equals(password)) {
                callback.onError(202, "用户名或密码错误");
                return;
            }
            currentUser = username;
            EMService.online.put(username, this);
        }
        // Called on the caller's thread before login returns, unlike the SDK, which answers from
        // its own thread.
        callback.onSuccess();
        EMService.deliverInvitations(username);
    }

    /**
     * unbindToken is ignored.
     */
    public void logout(boolean unbindToken) {
        if (currentUser != null) {
            EMService.online.remove(currentUser, this);
            currentUser = null;
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    String requireUser() throws HyphenateException {
        if (currentUser == null) {
            throw new HyphenateException("未登录");
        }
        return currentUser;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
