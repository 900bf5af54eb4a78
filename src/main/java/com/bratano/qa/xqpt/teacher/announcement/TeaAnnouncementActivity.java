/*
 * Shows the teacher's announcement list in an AnnouncementFragment and adds a release button to
 * the title bar. initView fills the title bar, then builds the fragment's arguments (tab name, a
 * URL carrying the teacher's id, TYPE 1) and shows it in fr_fragment.
 */
package com.bratano.qa.xqpt.teacher.announcement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;
import com.bratano.qa.xqpt.common.fragment.AnnouncementFragment;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.StringUtil;
import com.bratano.qa.xqpt.utils.UserInfoUtil;

/**
 * The announcements the teacher has published. tv_right opens ReleaseAnnouncementActivity for the
 * list's fragment with request code 1, so the list reloads once one is published. Leaving reports
 * RESULT_OK, as StuAnnouncementActivity does.
 */
public class TeaAnnouncementActivity extends BaseActivity {
    private AnnouncementFragment mFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stu_announcement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.announcement);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the on-screen back arrow also sets RESULT_OK.
                onBackPressed();
            }
        });
        TextView release = (TextView) findViewById(R.id.tv_right);
        release.setText(R.string.release);
        release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the fragment, not the activity, so the result goes to the
                // fragment's onActivityResult; mFragment is read at click time, after initView has
                // assigned it below.
                mFragment.startActivityForResult(new Intent(TeaAnnouncementActivity.this, ReleaseAnnouncementActivity.class), 1);
            }
        });

        mFragment = new AnnouncementFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TAB_NAME", getString(R.string.announcement));
        // StringUtil.updateStr is given the signed-in user's id as a string for the teacher_id
        // key.
        bundle.putString("URL", StringUtil.updateStr(Constants.URL_GET_TEA_ANNOUNCEMENTS, "teacher_id",
                UserInfoUtil.getUser(this).getData().getUser().getId() + ""));
        bundle.putInt("TYPE", 1);
        mFragment.setArguments(bundle);
        showFragmentWithoutTag(R.id.fr_fragment, mFragment, false);
    }

    @Override
    public void onBackPressed() {
        // Set before super, because the default back handling finishes the activity and the result
        // must already be in place.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
