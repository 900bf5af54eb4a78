/*
 * Builds two ReportApprovalFragment tabs in a ViewPager from the intent's extras. Both tabs get
 * the same detail URL, report time and report type; only TYPE differs, 0 for the report_done tab
 * and 1 for not_submitted. The title bar shows the time extra.
 */
package com.bratano.qa.xqpt.teacher.application;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.Base2Activity;
import com.bratano.qa.xqpt.common.adapter.ScrollPagerAdapter;
import com.bratano.qa.xqpt.teacher.application.fragment.ReportApprovalFragment;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.StringUtil;
import com.bratano.qa.xqpt.view.TabItemView;

import java.util.LinkedList;
import java.util.List;

/**
 * A class's reports of one period ("type" 0 daily, 1 weekly, 2 monthly; "time"; "classId") in two
 * tabs: handed in (opened for review) and missing (reminded).
 */
public class ReportSummyActivity extends Base2Activity {
    /**
     * Indexed by the type extra; a value outside 0 to 2 throws ArrayIndexOutOfBoundsException in
     * initView.
     */
    private static final String[] KINDS = {"dailyReport", "weeklyReport", "monthlyReport"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_summy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        int reportType = getIntent().getIntExtra("type", 0);
        String time = getIntent().getStringExtra("time");
        initTitleBar(time);
        // Fills class_id first, then report_kind; e.g. classId 7 and type 1 give class_id "7" and
        // report_kind "weeklyReport". A missing classId becomes "0".
        String url = StringUtil.updateStr(StringUtil.updateStr(Constants.URL_GET_REPORT_DETAIL, "class_id",
                "" + getIntent().getIntExtra("classId", 0)), "report_kind", KINDS[reportType]);
        int[] names = {R.string.report_done, R.string.not_submitted};
        List<TabItemView> tabs = new LinkedList<>();
        for (int i = 0; i < names.length; i++) {
            Bundle args = new Bundle();
            args.putString("URL", url);
            // TYPE is the tab index, so the order of names decides which fragment lists handed-in
            // reports.
            args.putInt("TYPE", i);
            args.putString("reportTime", time);
            args.putInt("reportType", reportType);
            ReportApprovalFragment fragment = new ReportApprovalFragment();
            fragment.setArguments(args);
            tabs.add(new TabItemView(fragment, names[i]));
        }
        ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
        ScrollPagerAdapter adapter = new ScrollPagerAdapter(this, getSupportFragmentManager(), tabs);
        pager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(pager);
        // Custom views are set after setupWithViewPager, which rebuilds the tabs from the adapter
        // and would drop views set earlier.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
    }
}
