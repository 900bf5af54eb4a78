/*
 * Shows the announcements for the logged-in student's class in one fragment container, with a back
 * control that closes the screen. onCreate builds a request URL from the stored login data and
 * hands it, with a tab name and type 2, to an AnnouncementFragment through its arguments. The back
 * view and the hardware back key both set RESULT_OK before finishing, so the caller gets the same
 * result either way.
 */
package com.bratano.qa.xqpt.student.announcement;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseFragmentActivity;
import com.bratano.qa.xqpt.common.bean.reponseBean.LoginResult;
import com.bratano.qa.xqpt.common.fragment.AnnouncementFragment;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.StringUtil;
import com.bratano.qa.xqpt.utils.UserInfoUtil;

/**
 * Describe:
 * onClick(View view)：返回按钮点击监听，返回原页面
 * onBackPressed()：完善手机自带返回按钮
 *
 */
public class StuAnnouncementActivity extends BaseFragmentActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_back)
    TextView mTvBack;

    @OnClick(R.id.tv_back)
    public void OnClick(View view) {
        int id = view.getId();
        switch (id) {
            // Mirrors onBackPressed, so either way of leaving returns RESULT_OK.
            case R.id.tv_back:
                //当前页面完成，返回原页面
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTvTitle.setText(getString(R.string.announcement));
        mTvBack.setVisibility(View.VISIBLE);

        AnnouncementFragment announcementFragment = new AnnouncementFragment();
        LoginResult loginResult = UserInfoUtil.getUser(this);
        // Only the first class in the login data is used; an empty class list or a null user
        // throws here before the fragment is shown.
        String url = StringUtil.updateStr(Constants.URL_GET_STU_ANNOUNCEMENTS, "class_id",
                loginResult.getData().getRole_date().getClasses().get(0).getId() + "");
        Bundle bundle = new Bundle();
        bundle.putString("TAB_NAME", getString(R.string.announcement));
        bundle.putString("URL", url);
        bundle.putInt("TYPE", 2);
        announcementFragment.setArguments(bundle);
        showFragmentWithoutTag(R.id.fr_fragment, announcementFragment, false);
    }

    @Override
    public void onBackPressed() {
        // Set before super finishes the activity, so the caller gets RESULT_OK instead of the
        // default RESULT_CANCELED.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stu_announcement;
    }
}
