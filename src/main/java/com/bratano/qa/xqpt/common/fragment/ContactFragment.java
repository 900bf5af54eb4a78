/*
 * Builds the contact screen on top of EaseContactListFragment: a title bar with add-contact and
 * notification buttons, a ViewPager with group and friends tabs, and a loading view shown while
 * contacts sync. setUpView registers three EaseHelper sync listeners. Each posts to the main
 * thread to hide the loading view or call refresh. refresh runs reload, which updates the unread
 * invitation badge from InviteMessgeDao and refreshes both tab fragments. onDestroy removes the
 * listeners it registered.
 */
package com.bratano.qa.xqpt.common.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.easeui.ui.EaseContactListFragment;
import com.hyphenate.util.EMLog;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.common.adapter.ScrollPagerAdapter;
import com.bratano.qa.xqpt.hx.EaseHelper;
import com.bratano.qa.xqpt.hx.InviteMessgeDao;
import com.bratano.qa.xqpt.hx.activity.AddContactActivity;
import com.bratano.qa.xqpt.hx.activity.NewFriendsMsgActivity;
import com.bratano.qa.xqpt.view.TabItemView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@SuppressLint("Registered")
public class ContactFragment extends EaseContactListFragment {
    public static String TAG = "ContactFragment";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_msg_number)
    TextView mMsgItem;

    /**
     * Tab fragments are created once per instance and kept, so initViewPager and reload reuse the
     * same objects across calls.
     */
    GroupFragment mGroupFragment;
    FriendsFragment mFriendsFragment;
    /**
     * Cached root view; onCreateView inflates and binds it only while this is null.
     */
    protected View view;
    private InviteMessgeDao inviteMessgeDao;
    private ArrayList<TextView> mTabNames = new ArrayList<>();
    private List<Fragment> mTabs = new ArrayList<>();
    /**
     * Tab order is fixed by insertion in initViewPager: group at index 0, friends at index 1.
     */
    private List<TabItemView> mTabViews;
    private ScrollPagerAdapter mAdapter;

    @OnClick({R.id.tv_right, R.id.tv_notification})
    public void OnClick(View view) {
        // Both header buttons only launch an activity; any other id reaching here does nothing.
        switch (view.getId()) {
            case R.id.tv_notification:
                startActivity(new Intent(getActivity(), NewFriendsMsgActivity.class));
                break;
            case R.id.tv_right:
                startActivity(new Intent(getActivity(), AddContactActivity.class));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeat onCreateView the cached view is returned as is, so ButterKnife binds the
        // fields only once per instance and they keep pointing at the same views.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_contact, container, false);
            ButterKnife.bind(this, view);
        }
        return view;
    }

    @SuppressLint("InflateParams")
    @Override
    protected void initView() {
        mTvTitle.setText(getString(R.string.contact));
        mTvRight.setText(getString(R.string.search));
        initViewPager();
    }


    @Override
    protected void setUpView() {
        // Inflated with no parent so addView can attach it to mLlContent afterwards.
        loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.em_layout_loading_data, null);
        mLlContent.addView(loadingView);
        contactSyncListener = new ContactSyncListener();
        EaseHelper.getInstance().addSyncContactListener(contactSyncListener);

        blackListSyncListener = new BlackListSyncListener();
        EaseHelper.getInstance().addSyncBlackListListener(blackListSyncListener);

        contactInfoSyncListener = new ContactInfoSyncListener();
        EaseHelper.getInstance().getUserProfileManager().addSyncContactInfoListener(contactInfoSyncListener);
        // If contacts are already synced the loading view is hidden, and if a sync is running it
        // is shown. In any other state it keeps the visibility from its layout until a listener
        // fires.
        if (EaseHelper.getInstance().isContactsSyncedWithServer()) {
            loadingView.setVisibility(View.GONE);
        } else if (EaseHelper.getInstance().isSyncingContactsWithServer()) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    private void initViewPager() {
        mTabViews = new LinkedList<>();

        if (null == mGroupFragment) {
            mGroupFragment = new GroupFragment();
        }
        if (null == mFriendsFragment) {
            mFriendsFragment = new FriendsFragment();
        }
        // Each tab receives its own Bundle with TAB_NAME set to its localized title.
        Bundle arg = new Bundle();
        arg.putString("TAB_NAME", getString(R.string.group));
        mGroupFragment.setArguments(arg);
        mTabViews.add(new TabItemView(mGroupFragment, R.string.group));

        arg = new Bundle();
        arg.putString("TAB_NAME", getString(R.string.friends));
        mFriendsFragment.setArguments(arg);
        mTabViews.add(new TabItemView(mFriendsFragment, R.string.friends));

        mAdapter = new ScrollPagerAdapter(getActivity(), getChildFragmentManager(), mTabViews);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Runs after setupWithViewPager, which creates the tabs from the adapter. Each existing
        // tab then gets the adapter's custom view for its index, and null tabs are skipped.
        for (int i = 0; i < mTabLayout.getTabCount(); ++i) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(mAdapter.getTabView(i));
            }
        }

    }

    @Override
    public void refresh() {
        // Skips the reload when the fragment is not attached, since reload needs the activity for
        // runOnUiThread and for the DAO.
        if (getActivity() != null)
            reload();

    }


    public void refreshGroup() {
        if (getActivity() != null) {
            // Calls the group tab's onResume directly on the main thread; nothing happens while
            // detached or before the group fragment exists.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mGroupFragment != null) {
                        mGroupFragment.onResume();
                    }
                }
            });
        }
    }

    public void reload() {
        // Unlike refresh, this calls getActivity without a check, so callers must be attached.
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The DAO is created lazily on the first reload and reused after that.
                if (inviteMessgeDao == null) {
                    inviteMessgeDao = new InviteMessgeDao(getActivity());
                }
                // Example: 3 unread invitations show the badge with text 3, while 0 hides it. The
                // null checks cover a reload arriving after the binding has set the fields to
                // null.
                if (inviteMessgeDao.getUnreadMessagesCount() > 0) {
                    if (mMsgItem != null) {
                        mMsgItem.setVisibility(View.VISIBLE);
                        mMsgItem.setText(String.valueOf(inviteMessgeDao.getUnreadMessagesCount()));
                    }
                } else {
                    if (mMsgItem != null) {
                        mMsgItem.setVisibility(View.GONE);
                    }
                }
                if (null != mGroupFragment) {
                    mGroupFragment.refresh();
                }
                if (null != mFriendsFragment) {
                    mFriendsFragment.refresh();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each removal passes back the same object that setUpView registered.
        if (contactSyncListener != null) {
            EaseHelper.getInstance().removeSyncContactListener(contactSyncListener);
            contactSyncListener = null;
        }

        if (blackListSyncListener != null) {
            EaseHelper.getInstance().removeSyncBlackListListener(blackListSyncListener);
        }

        if (contactInfoSyncListener != null) {
            EaseHelper.getInstance().getUserProfileManager().removeSyncContactInfoListener(contactInfoSyncListener);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Kept as fields so onDestroy can hand the exact registered instances back to EaseHelper.
     */
    private ContactSyncListener contactSyncListener;
    private BlackListSyncListener blackListSyncListener;
    private ContactInfoSyncListener contactInfoSyncListener;
    private View loadingView;

    class ContactSyncListener implements EaseHelper.DataSyncListener {
        /**
         * Logs the outcome, then on the main thread hides the loading view either way. Success
         * triggers refresh, and failure shows the get_failed_please_check message as a long toast.
         */
        @Override
        public void onSyncComplete(final boolean success) {
            EMLog.d(TAG, "on contact list sync success:" + success);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (success) {
                                loadingView.setVisibility(View.GONE);
                                refresh();
                            } else {
                                String s1 = getResources().getString(R.string.get_failed_please_check);
                                Toast.makeText(getActivity(), s1, Toast.LENGTH_LONG).show();
                                loadingView.setVisibility(View.GONE);
                            }
                        }

                    });
                }
            });
        }
    }

    class BlackListSyncListener implements EaseHelper.DataSyncListener {
        /**
         * Refreshes whatever the outcome, since success is not checked.
         */
        @Override
        public void onSyncComplete(final boolean success) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    class ContactInfoSyncListener implements EaseHelper.DataSyncListener {
        /**
         * Hides the loading view on any outcome but refreshes only on success.
         */
        @Override
        public void onSyncComplete(final boolean success) {
            EMLog.d(TAG, "on contactinfo list sync success:" + success);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingView.setVisibility(View.GONE);
                    if (success) {
                        refresh();
                    }
                }
            });
        }
    }
}
