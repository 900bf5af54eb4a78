package com.bratano.qa.xqpt.common.fragment;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseFragment;
import com.bratano.qa.xqpt.common.activity.AccountSetActivity;
import com.bratano.qa.xqpt.common.activity.LoginActivity;
import com.bratano.qa.xqpt.common.activity.MainActivity;
import com.bratano.qa.xqpt.common.activity.NewAccountGuideActivity;
import com.bratano.qa.xqpt.common.activity.PersonalInformationActivity;
import com.bratano.qa.xqpt.common.bean.reponseBean.LoginResult;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.hx.EaseHelper;
import com.bratano.qa.xqpt.hx.EaseModel;
import com.bratano.qa.xqpt.student.bean.reponse.LoginStudentData;
import com.bratano.qa.xqpt.teacher.bean.ReponseBean.LoginTeacherData;
import com.bratano.qa.xqpt.utils.CacheClearUtils;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.DialogUtil;
import com.bratano.qa.xqpt.utils.StringUtil;
import com.bratano.qa.xqpt.utils.UserInfoUtil;
import com.bratano.qa.xqpt.view.GlideCircleTransform;

/**
 * app主页面 我的
 */
public class MineFragment extends BaseFragment {
    public static String TAG = "MineFragment";//标识
    @BindView(R.id.tv_title)
    TextView          mTvTitle;
    @BindView(R.id.ll_view_student)
    LinearLayout      mViewStudent;
    @BindView(R.id.tv_name)
    TextView          mTvName;//姓名
    @BindView(R.id.tv_code)
    TextView          mTvCode;//账号
    @BindView(R.id.tv_start_time)
    TextView          mTvStartYear;//入学年份
    @BindView(R.id.tv_leave_time)
    TextView          mTvLeaveYear;//毕业年份
    @BindView(R.id.switch_notification)//消息提醒开关
            EaseSwitchButton mNotifySwitch;
    @BindView(R.id.tv_call_service)//拨打客服热线电话
            TextView         mTvService;
    @BindView(R.id.iv_user_pic)
    ImageView        mIvUserPic;
    @BindView(R.id.tv_exit)
    TextView         mTvExit;
    @BindView(R.id.tv_clean_cache)
    TextView         mTvCache;
    private final int REQUEST_TO_PERSON_INFO = 1;
    private final int REQUEST_TO_PERSON_SET  = 2;
    private EaseModel settingsModel;

    @OnClick({2131231352, 2131231006, 2131231038, 2131231018, 2131231013, 2131231039, 2131231040})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_account_set_t:
                Intent intent = new Intent(getActivity(), AccountSetActivity.class);
                startActivityForResult(intent, REQUEST_TO_PERSON_SET);
                break;
            case R.id.ll_mine:
                intent = new Intent(getActivity(), PersonalInformationActivity.class);
                startActivityForResult(intent, REQUEST_TO_PERSON_INFO);
                break;
            case R.id.ll_new_account_guide:
                intent = new Intent(getActivity(), NewAccountGuideActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_call_service:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTvService.getText())));
                break;
            case R.id.ll_news_set:
                if (mNotifySwitch.isSwitchOpen()) {
                    mNotifySwitch.closeSwitch();
                    settingsModel.setSettingMsgNotification(false);
                    settingsModel.setSettingMsgVibrate(false);
                    settingsModel.setSettingMsgSound(false);
                } else {
                    mNotifySwitch.openSwitch();
                    settingsModel.setSettingMsgNotification(true);
                    settingsModel.setSettingMsgSound(true);
                    settingsModel.setSettingMsgVibrate(true);
                }
                break;
            case R.id.tv_exit:
                showLogoutDialog();
                break;
            case R.id.ll_clean_cache:
                if (mTvCache.getText().toString().compareTo("0K") > 0)
                    showClearDialog();
                break;
            default:
                break;
        }
    }

    private void showLogoutDialog() {
        DialogUIUtils.showMdAlert(getActivity(), "提示", "您确认要退出吗？", false, false, new DialogUIListener() {
            @Override
            public void onPositive() {
                DialogUIUtils.dismiss();
                logoutServer();

            }

            @Override
            public void onNegative() {
                DialogUIUtils.dismiss();
            }
        }).show();
    }

    private void showClearDialog() {
        DialogUIUtils.showMdAlert(getActivity(), "提示", "您确认要清理缓存吗？", false, false, new DialogUIListener() {
            @Override
            public void onPositive() {
                final Dialog dialog = DialogUtil.showProgressDialog(getActivity(), "正在清理缓存", null);
                dialog.setCanceledOnTouchOutside(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CacheClearUtils.clearAllCache(getActivity());
                        DialogUtil.hideProgressDialog(dialog);
                        try {
                            mTvCache.setText(CacheClearUtils.getTotalCacheSize(getActivity()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 2000);
            }

            @Override
            public void onNegative() {
                DialogUIUtils.dismiss();
            }
        }).show();
    }

    private void logoutServer() {
        LoginResult user = UserInfoUtil.getUser(getActivity());
        String url = StringUtil.updateStr(Constants.URL_DELETE_USER_LOGOUT, "user_id", user.getData().getUser().getId() + "");
        OkHttps.getInstance().delete(url, new OkHttpCallBack(getActivity()) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore("正在退出登录", true);
            }

            @Override
            public void onResponse(String response) {
                logoutUI();
                super.onResponse(response);
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
                logoutUI();
            }
        }, false);

    }

    private void logoutUI() {
        final Dialog dialog = DialogUtil.showProgressDialog(getActivity(), "正在退出登录", null);
        EaseHelper.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        EMClient.getInstance().logout(true);
                        UserInfoUtil.clearSharedPreference(getActivity());
                        DialogUtil.hideProgressDialog(dialog);
                        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        DialogUtil.hideProgressDialog(dialog);
                        Toast.makeText(getActivity(), "unbind devicetokens failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (((MainActivity) getActivity()).isConflict) {
            outState.putBoolean("isConflict", true);
        } else if (((MainActivity) getActivity()).getCurrentAccountRemoved()) {
            outState.putBoolean("account_removed", true);
        }
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (UserInfoUtil.isTeacher(getActivity())) {
            mViewStudent.setVisibility(View.GONE);
            LoginTeacherData loginTeacherData = UserInfoUtil.getTeacherInfo(getActivity());
            mTvName.setText(loginTeacherData.getData().getUser().getName());
            mTvCode.setText(loginTeacherData.getData().getUser().getPhone());
        } else {
            mViewStudent.setVisibility(View.VISIBLE);
            LoginStudentData loginStudentData = UserInfoUtil.getStudentInfo(getActivity());
            mTvName.setText(loginStudentData.getData().getUser().getName());
            mTvCode.setText(loginStudentData.getData().getUser().getPhone());
            String startTime = StringUtil.transferLongToDate("yyyy", loginStudentData.getData().getRole_date().getEntrance_date());
            mTvStartYear.setText(startTime);
            int year = Integer.parseInt(startTime) + loginStudentData.getData().getRole_date().getSchool_year();
            mTvLeaveYear.setText(year + "");
        }
        mTvTitle.setText(getString(R.string.mine));//标题
        //设置用户头像

        if (UserInfoUtil.getUser(getActivity()).getData().getAvatar() != null) {
            String url = UserInfoUtil.getUser(getActivity()).getData().getAvatar();
            Glide.with(getActivity()).load(url).centerCrop().transform(new GlideCircleTransform(getActivity())).into(mIvUserPic);
        }
        settingsModel = EaseHelper.getInstance().getModel();
        if (settingsModel.getSettingMsgNotification()) {
            mNotifySwitch.openSwitch();
        } else {
            mNotifySwitch.closeSwitch();
        }
        try {
            mTvCache.setText(CacheClearUtils.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_TO_PERSON_INFO) {
            Glide.with(getActivity()).load(UserInfoUtil.getUser(getActivity()).getData().getAvatar()).centerCrop().transform(new GlideCircleTransform(getActivity())).into(mIvUserPic);
        }
        if (requestCode == REQUEST_TO_PERSON_SET) {
            if (UserInfoUtil.getUser(getActivity()) == null) {
                logoutUI();
            }
        }
    }
}
