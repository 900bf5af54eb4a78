/*
 * Shows one report list at a time in fr_report and builds it again whenever the tab changes or the
 * create screen returns. showList builds the URL from the teacher or student base, the logged-in
 * user's id and a path chosen by tab index. It then hands that URL, the type and the user type to
 * a new ReportListFragment. The tab index, the PATHS index and the fragment's TYPE are the same
 * number, so the tabs must stay in PATHS order.
 */
package com.bratano.qa.xqpt.student.application;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.Base2Activity;
import com.bratano.qa.xqpt.student.application.fragment.ReportListFragment;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.UserInfoUtil;

/**
 * The user's own work reports in three tabs, daily, weekly and monthly; the "application_type"
 * extra ("student" or "teacher") picks whose. The right button writes a new report, and the list
 * is loaded again on return.
 */
public class ReportActivity extends Base2Activity implements View.OnClickListener {
    private static final int REQUEST_CREATE = 100;
    /**
     * Appended after the user id. For example, user 7 on the weekly tab gives base + "7" +
     * "/weeklyReports".
     */
    private static final String[] PATHS = {"/dailyReports", "/weeklyReports", "/monthlyReports"};

    private TabLayout mTabLayout;
    private String userType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Null when the extra is absent. Only the exact text teacher selects the teacher base URL,
        // so null or any other value falls back to the student one.
        userType = getIntent().getStringExtra("application_type");
        initTitleBar(getString(R.string.work_report));
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setText(R.string.write_report);
        tvRight.setOnClickListener(this);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.daily_report));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.weekly_report));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.monthly_report));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showList(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Adding the first tab selects it before the listener exists, so no selection event fires
        // for it and its list has to be shown directly here.
        showList(0);
    }

    /** Shows the list of one kind: 0 daily, 1 weekly, 2 monthly. */
    private void showList(int type) {
        String base = "teacher".equals(userType) ? Constants.URL_TEACHER : Constants.URL_STUDENT;
        Bundle args = new Bundle();
        args.putString("URL", base + UserInfoUtil.getUser(this).getData().getUser().getId() + PATHS[type]);
        args.putInt("TYPE", type);
        args.putString("userType", userType);
        ReportListFragment fragment = new ReportListFragment();
        fragment.setArguments(args);
        showFragmentWithoutTag(R.id.fr_report, fragment, false);
    }

    @Override
    public void onClick(View v) {
        startActivityForResult(new Intent(this, CreateReportActivity.class).putExtra("application_type", userType),
                REQUEST_CREATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A teacher's report closes the create screen without a result, so any return reloads.
        if (requestCode == REQUEST_CREATE) {
            // The current tab is reused, so the user stays on the same list after writing a
            // report.
            showList(mTabLayout.getSelectedTabPosition());
        }
    }
}
