/*
 * Shows four SignSummyFragment tabs for one class and date. The views come from @BindView fields
 * that initView uses directly, so they must be bound before initView runs. Each tab gets the same
 * sign-in detail URL and time plus one TYPES string, and its label comes from NAMES.
 */
package com.bratano.qa.xqpt.teacher.application;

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
import com.bratano.qa.xqpt.teacher.application.fragment.SignSummyFragment;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.StringUtil;
import com.bratano.qa.xqpt.view.TabItemView;

import java.util.LinkedList;
import java.util.List;

/**
 * A class's sign-ins of one date ("time", "classId") in four tabs: normal, make-up, refused and
 * not signed in.
 */
public class SignSummyActivity extends Base2Activity {
    /**
     * TYPES and NAMES are read with the same index, so they must keep the same length and order;
     * TYPES[i] is sent as that tab's TYPE.
     */
    private static final String[] TYPES = {"normal", "supplement", "unapprove", "undo"};
    private static final int[] NAMES = {R.string.sign_normal, R.string.sign_supplement, R.string.sign_unapprove, R.string.not_submitted};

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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_summy;
    }

    @OnClick({R.id.tv_back, R.id.tv_right})
    public void OnClick(View v) {
        // Back finishes the screen directly and sets no result.
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String time = getIntent().getStringExtra("time");
        mTvTitle.setText(time);
        // Only class_id goes into the URL; the date travels separately as the time argument. A
        // missing classId gives "0".
        String url = StringUtil.updateStr(Constants.URL_GET_SIGNIN_DETAIL, "class_id", "" + getIntent().getIntExtra("classId", 0));
        List<TabItemView> tabs = new LinkedList<>();
        for (int i = 0; i < TYPES.length; i++) {
            Bundle args = new Bundle();
            args.putString("URL", url);
            args.putString("time", time);
            // TYPE is a string here, unlike the int TYPE that ReportSummyActivity passes.
            args.putString("TYPE", TYPES[i]);
            SignSummyFragment fragment = new SignSummyFragment();
            fragment.setArguments(args);
            tabs.add(new TabItemView(fragment, NAMES[i]));
        }
        ScrollPagerAdapter adapter = new ScrollPagerAdapter(this, getSupportFragmentManager(), tabs);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Runs after setupWithViewPager, which rebuilds the tabs and would drop custom views set
        // before it.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
    }
}
