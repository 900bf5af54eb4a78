/*
 * Shows two tabs, the apply list followed by the job list, as pages of a ViewPager. The linked
 * TabLayout's tabs use custom views supplied by the adapter. initView builds both fragments and
 * the tab list once. The only active click is the back button, which closes the screen.
 */
package com.bratano.qa.xqpt.student.application;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.Base2Activity;
import com.bratano.qa.xqpt.common.adapter.ScrollPagerAdapter;
import com.bratano.qa.xqpt.student.application.fragment.ApplyListFragment;
import com.bratano.qa.xqpt.student.application.fragment.JobListFragment;
import com.bratano.qa.xqpt.view.TabItemView;

import java.util.LinkedList;
import java.util.List;

public class JobActivity extends Base2Activity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    private JobListFragment jobListFragment;
    private ApplyListFragment applyListFragment;
    private ScrollPagerAdapter mAdapter;
    private List<TabItemView> mTabViews;

    @Override
    public int getLayoutId() {
        return R.layout.activity_job;
    }

    /**
     * tv_right is bound, but its case does nothing.
     */
    @OnClick({R.id.tv_back, R.id.tv_right})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                break;
        }

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        initViewPager();
    }

    private void initViewPager() {
        jobListFragment = new JobListFragment();
        applyListFragment = new ApplyListFragment();
        mTabViews = new LinkedList<>();
        // Insertion order sets tab order: index 0 is the apply list and index 1 is the job list.
        mTabViews.add(new TabItemView(applyListFragment, R.string.apply_list));
        mTabViews.add(new TabItemView(jobListFragment, R.string.job_list));
        mAdapter = new ScrollPagerAdapter(this, getSupportFragmentManager(), mTabViews);
        mViewPager.setAdapter(mAdapter);
        // Runs after setAdapter so that the tabs are created from the adapter's pages. The custom
        // views are set afterwards because setupWithViewPager replaces the tabs.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // getTabAt returns null for an index out of range; this check skips such a tab.
            if (tab != null) {
                tab.setCustomView(mAdapter.getTabView(i));
            }
        }

    }


}
