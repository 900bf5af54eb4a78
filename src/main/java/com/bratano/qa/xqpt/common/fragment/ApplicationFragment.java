/*
 * Hosts the application screen. initView sets the title, asks UserInfoUtil whether the current
 * user is a teacher, and places either the teacher or the student application fragment into
 * fr_application_fragment through the child fragment manager.
 */
package com.bratano.qa.xqpt.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseFragment;
import com.bratano.qa.xqpt.student.application.StuApplicationFragment;
import com.bratano.qa.xqpt.teacher.application.TeaApplicationFragment;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.UserInfoUtil;

public class ApplicationFragment extends BaseFragment {
    public static String TAG = "ApplicationFragment";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Null until initFragment creates that child; the null checks there rely on these references.
     */
    StuApplicationFragment mStuApplicationFragment;
    TeaApplicationFragment mTeaApplicationFragment;

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.application));
        // Any user not reported as a teacher gets the student fragment, so the else branch covers
        // every other role.
        if (UserInfoUtil.isTeacher(getActivity())) {
            initFragment(Constants.ROLE_TEACHER);
        } else {
            initFragment(Constants.ROLE_STUDENT);
        }
    }

    /**
     * Each child is added at most once per instance. The null checks stop repeated initView calls
     * from stacking duplicate fragments, and replace drops a child the manager restored after a
     * recreation. A role other than the two constants adds nothing.
     */
    private void initFragment(String role) {
        if (role.equals(Constants.ROLE_TEACHER)) {
            if (null == mTeaApplicationFragment) {
                mTeaApplicationFragment = new TeaApplicationFragment();
                // commit is asynchronous, so the child is attached on a later main-thread pass,
                // not before initFragment returns.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fr_application_fragment, mTeaApplicationFragment)
                        .commit();
            }
        } else {
            if (role.equals(Constants.ROLE_STUDENT)) {
                if (null == mStuApplicationFragment) {
                    mStuApplicationFragment = new StuApplicationFragment();
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.fr_application_fragment, mStuApplicationFragment)
                            .commit();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_application;
    }
}
