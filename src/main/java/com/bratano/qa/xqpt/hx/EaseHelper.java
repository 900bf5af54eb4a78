package com.bratano.qa.xqpt.hx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bratano.qa.xqpt.XqptApplication;
import com.bratano.qa.xqpt.common.bean.reponseBean.LoginResult;
import com.bratano.qa.xqpt.utils.UserInfoUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMContactListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's side of the messaging service. It logs the app's user in (account: the user's phone,
 * password: the user's id), keeps the contact list synced and tells the listeners, and keeps the
 * invitations that arrive in InviteMessgeDao.
 */
public class EaseHelper {
    private static final String TAG = "EaseHelper";
    /**
     * One instance for the process, made on first use.
     */
    private static EaseHelper instance;
    private Handler mHandler;
    private final List<DataSyncListener> syncContactsListeners = new ArrayList<>();
    private final UserProfileManager userProfileManager = new UserProfileManager();
    private List<String> contactList = new ArrayList<>();
    private boolean isSyncingContacts;
    private boolean isContactsSynced;

    public interface DataSyncListener {
        void onSyncComplete(boolean success);
    }

    /** The contacts' profiles: the messaging service keeps none, so no such sync ever runs. */
    public static class UserProfileManager {
        public void addSyncContactInfoListener(DataSyncListener listener) {
        }

        public void removeSyncContactInfoListener(DataSyncListener listener) {
        }
    }

    public static synchronized EaseHelper getInstance() {
        if (instance == null) {
            instance = new EaseHelper();
        }
        return instance;
    }

    /**
     * The handler on which the messaging events reach the UI. A stored user is logged in to the
     * messaging service here, as the app starts.
     */
    public void initHandler(Looper looper) {
        mHandler = new Handler(looper);
        // With no stored user, login returns at once and nothing is set up until login is called
        // again.
        login(XqptApplication.getContext());
    }

    /** Logs the stored user in to the messaging service, then syncs the contacts. */
    public void login(Context context) {
        LoginResult user = UserInfoUtil.getUser(context);
        if (user == null) {
            return;
        }
        // login may come before initHandler, so it falls back to the main thread; syncContacts
        // posts to mHandler and needs it set.
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        final Context appContext = context.getApplicationContext();
        // Cleared before the new login so the last account's contacts do not show while the sync
        // runs.
        contactList = new ArrayList<>();
        isContactsSynced = false;
        EMClient.getInstance().contactManager().setContactListener(new EMContactListener() {
            @Override
            public void onContactInvited(final String username, final String reason) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Saved before the sync, so listeners told of it find the invitation
                        // already in the database.
                        new InviteMessgeDao(appContext).saveMessage(username, reason);
                        syncContacts();
                    }
                });
            }

            @Override
            public void onContactAdded(String username) {
                syncContacts();
            }
        });
        // The password is the id as text, e.g. id 42 logs in with "42".
        EMClient.getInstance().login(user.getData().getUser().getPhone(), String.valueOf(user.getData().getUser().getId()), new EMCallBack() {
            @Override
            public void onSuccess() {
                syncContacts();
            }

            @Override
            public void onError(int code, String error) {
                EMLog.d(TAG, "login failed: " + error);
                // Listeners hear back after a failed login too; if the fetch then throws, they get
                // false.
                syncContacts();
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /** Fetches the contacts from the service on the handler and tells the listeners. */
    private void syncContacts() {
        // Set before posting, so a caller checking right after sees a sync under way; cleared in
        // run whatever the outcome.
        isSyncingContacts = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean success = true;
                try {
                    contactList = EMClient.getInstance().contactManager().getAllContactsFromServer();
                    isContactsSynced = true;
                } catch (HyphenateException e) {
                    // On failure the previous contactList and isContactsSynced stay as they were.
                    success = false;
                }
                isSyncingContacts = false;
                // Iterates a copy, so a listener may remove itself while being told.
                for (DataSyncListener listener : new ArrayList<>(syncContactsListeners)) {
                    listener.onSyncComplete(success);
                }
            }
        });
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        contactList = new ArrayList<>();
        isContactsSynced = false;
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }

    /**
     * The list itself, not a copy; a sync swaps in a new list rather than changing this one.
     */
    public List<String> getContactList() {
        return contactList;
    }

    public boolean isContactsSyncedWithServer() {
        return isContactsSynced;
    }

    public boolean isSyncingContactsWithServer() {
        return isSyncingContacts;
    }

    public void addSyncContactListener(DataSyncListener listener) {
        syncContactsListeners.add(listener);
    }

    public void removeSyncContactListener(DataSyncListener listener) {
        syncContactsListeners.remove(listener);
    }

    /** The messaging service keeps no black list, so no black-list sync ever runs. */
    public void addSyncBlackListListener(DataSyncListener listener) {
    }

    public void removeSyncBlackListListener(DataSyncListener listener) {
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    public EaseModel getModel() {
        return new EaseModel(XqptApplication.getContext());
    }
}
