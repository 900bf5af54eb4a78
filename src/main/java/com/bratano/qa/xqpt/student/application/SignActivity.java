/*
 * Hosts the sign-in screen with a two-item bottom bar, and the tab position picks the fragment
 * placed in fr_sign. Position 0 gets a new SignFragment, and any other position gets a new
 * SignHistoryFragment. initialise is called only after both items are added, and the first
 * fragment is then shown directly.
 */
package com.bratano.qa.xqpt.student.application;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.Base2Activity;
import com.bratano.qa.xqpt.student.application.fragment.SignFragment;
import com.bratano.qa.xqpt.student.application.fragment.SignHistoryFragment;

/**
 * 签到: the bottom bar switches between signing in and the history; each switch shows a new
 * fragment, so the history is loaded afresh. Once the location permission that the sign-in
 * fragment asks for is granted, a new one is shown so that it starts.
 */
public class SignActivity extends Base2Activity implements BottomNavigationBar.OnTabSelectedListener {

    @BindView(R.id.bar_sign)
    BottomNavigationBar barSign;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_back)
    TextView tvBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitle.setText("签到");
        barSign.addItem(new BottomNavigationItem(R.mipmap.icon_locate, "签到"))
                .addItem(new BottomNavigationItem(R.mipmap.icon_sign_history, "签到历史"))
                .setTabSelectedListener(this);
        barSign.initialise();
        // Shows the sign-in fragment at start so the container is not empty before any tab event.
        onTabSelected(0);
    }

    @Override
    public void onTabSelected(int position) {
        showFragmentWithoutTag(R.id.fr_sign, position == 0 ? new SignFragment() : new SignHistoryFragment(), false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This checks neither the request code nor any result past the first. Any request whose
        // first result is granted shows a new SignFragment in place of the current fragment, and
        // the bottom bar's selection is not changed here.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onTabSelected(0);
        }
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
    }

    @OnClick(R.id.tv_back)
    public void OnClick(View view) {
        finish();
    }
}
