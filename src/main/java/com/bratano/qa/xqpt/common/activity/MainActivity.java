/*
 * Builds four tab fragments and keeps them in mFragments, in the same order as the bar items, so a
 * tab position is also a list index. Selecting a tab adds its fragment to fr_main the first time
 * and afterwards only shows or hides fragments. While the activity exists, a chat message listener
 * is registered with EMClient and calls refresh on the home tab.
 */
package com.bratano.qa.xqpt.common.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.Base2Activity;
import com.bratano.qa.xqpt.common.fragment.ApplicationFragment;
import com.bratano.qa.xqpt.common.fragment.ContactFragment;
import com.bratano.qa.xqpt.common.fragment.IndexFragment;
import com.bratano.qa.xqpt.common.fragment.MineFragment;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: a bottom navigation bar over the tabs. While it exists, a message received
 * refreshes the home tab's conversations.
 */
public class MainActivity extends Base2Activity implements BottomNavigationBar.OnTabSelectedListener {
    /** Set when the account has logged in on another device. */
    public boolean isConflict = false;
    private boolean isCurrentAccountRemoved = false;

    private BottomNavigationBar mBottomBar;
    /**
     * Index i here matches bar item i, which onTabSelected relies on. addTab appends to both
     * together to keep them aligned.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private IndexFragment mIndexFragment;
    private final EMMessageListener mMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            mIndexFragment.refresh();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBottomBar = (BottomNavigationBar) findViewById(R.id.bottom_navigation_bar);
        if (savedInstanceState != null) {
            // The tabs that the manager restored after a recreation give way to the new ones before
            // they make their views.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored != null) {
                    transaction.remove(restored);
                }
            }
            // commitNow applies the removal at once, before the lines below add the new tabs,
            // instead of leaving it queued behind them.
            transaction.commitNow();
        }
        // mIndexFragment is assigned before the listener is registered below, because the listener
        // calls refresh on it.
        mIndexFragment = new IndexFragment();
        addTab(mIndexFragment, R.mipmap.tab_home, R.string.home);
        addTab(new ApplicationFragment(), R.mipmap.tab_application, R.string.application);
        addTab(new ContactFragment(), R.mipmap.tab_contact, R.string.contact);
        addTab(new MineFragment(), R.mipmap.tab_mine, R.string.mine);
        mBottomBar.setTabSelectedListener(this);
        mBottomBar.initialise();
        // Shows the first tab at start. Tab 0 is added to fr_main here, while the other three stay
        // unadded until they are first selected.
        onTabSelected(0);
        // The registration is paired with removal in onDestroy, so the chat SDK stops calling into
        // this screen once it is destroyed.
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener);
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);
        super.onDestroy();
    }

    private void addTab(Fragment fragment, int icon, int title) {
        mFragments.add(fragment);
        mBottomBar.addItem(new BottomNavigationItem(icon, title));
    }

    public boolean getCurrentAccountRemoved() {
        return isCurrentAccountRemoved;
    }

    /**
     * For example, selecting position 2 for the first time after tab 0 hides tab 0, skips tabs 1
     * and 3 because they were never added, and adds tab 2. Reselecting tab 0 later shows it and
     * hides tab 2. Fragments stay added, so their state survives switching.
     */
    @Override
    public void onTabSelected(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            if (i != position) {
                if (fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            } else if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.fr_main, fragment);
            }
        }
        transaction.commit();
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
    }
}
