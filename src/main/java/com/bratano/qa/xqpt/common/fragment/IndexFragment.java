package com.bratano.qa.xqpt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.common.activity.SystemNotificationActivity;
import com.bratano.qa.xqpt.common.bean.reponseBean.BannerData;
import com.bratano.qa.xqpt.common.bean.reponseBean.SysCountData;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.hx.activity.ConversationListFragment;
import com.bratano.qa.xqpt.student.announcement.StuAnnouncementActivity;
import com.bratano.qa.xqpt.teacher.announcement.TeaAnnouncementActivity;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.StringUtil;
import com.bratano.qa.xqpt.utils.UserInfoUtil;
import com.yyydjk.library.BannerLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexFragment extends Fragment {
    public static String TAG = "IndexFragment";
    protected View view;
    private Context mHostActivity;
    private final int REQUEST_TO_ANNOUNCEMENT = 17;
    private final int REQUEST_TO_SYS_NOTIFICATION = 18;
    private final int HANDLER_BANNER = 0;
    private ConversationListFragment conversationListFragment;
    @BindView(R.id.banner)
    BannerLayout mBanner;
    @BindView(R.id.tv_round_1)
    TextView     mTvRound1;
    @BindView(R.id.tv_round_2)
    TextView     mTvRound2;

    @OnClick({R.id.rl_1, R.id.rl_2})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_1://公告
                if (UserInfoUtil.isTeacher(mHostActivity)) {
                    Intent intent = new Intent(mHostActivity, TeaAnnouncementActivity.class);
                    startActivityForResult(intent, REQUEST_TO_ANNOUNCEMENT);

                } else {
                    Intent intent = new Intent(mHostActivity, StuAnnouncementActivity.class);
                    startActivityForResult(intent, REQUEST_TO_ANNOUNCEMENT);
                }
                break;
            case R.id.rl_2://系统消息
                Intent intent = new Intent(mHostActivity, SystemNotificationActivity.class);
                startActivityForResult(intent, REQUEST_TO_SYS_NOTIFICATION);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_index, container, false);
            initConversationFragment();
            mHostActivity = getActivity();
            ButterKnife.bind(this, view);
            initBanner();
            refreshCount();
        }
        return view;
    }

    private void initBanner() {
        final String schoolId = UserInfoUtil.getUser(getActivity()).getData().getUser().getSchool_id() + "";
        Map<String, String> map = new HashMap<>();
        map.put("target_type", Constants.BANNER);
        map.put("target_id", schoolId);
        OkHttps.getInstance().get(StringUtil.updateStr(Constants.URL_GET_BANNERS, "school_id", schoolId), map, new OkHttpCallBack(getActivity()) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                Message message = Message.obtain();
                message.obj = response;
                message.what = HANDLER_BANNER;
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, false);
    }

    private void setBanner(List<BannerData.Banner> arrayList) {
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            urls.add(arrayList.get(i).getPublic_url());
        }
        mBanner.setImageLoader(new BannerLayout.ImageLoader() {
            @Override
            public void displayImage(Context context, String uri, ImageView imageView) {
                Glide.with(context).load(uri).centerCrop().into(imageView);
            }
        });
        mBanner.setViewUrls(urls);
    }

    private void initConversationFragment() {
        if (conversationListFragment == null) {
            conversationListFragment = new ConversationListFragment();
            getChildFragmentManager().beginTransaction().replace(R.id.fr_fragment, conversationListFragment).commit();
        }
    }

    private void refreshCount() {
        if (UserInfoUtil.getUser(getActivity()).getData().getRole_date().getClasses().size() > 0) {
            int classId = UserInfoUtil.getUser(getActivity()).getData().getRole_date().getClasses().get(0).getId();
            Map<String, String> map = new HashMap<>();
            String time = StringUtil.getCurTime().replace(StringUtil.getCurTime().substring(0, 4), Integer.parseInt(StringUtil.getCurTime().substring(0, 4)) - 20 + "");
            if (UserInfoUtil.getSysObtainTime(getActivity()) == null) {
                UserInfoUtil.saveSysObtainTime(getActivity(), time);
            } else {
                time = UserInfoUtil.getSysObtainTime(getActivity());
            }
            map.put("last_time", time);
            OkHttps.getInstance().get(StringUtil.updateStr(Constants.URL_GET_SYS_COUNT, "class_id", classId + ""), map, new OkHttpCallBack(getActivity()) {
                @Override
                public void onError(boolean isServerError, String msg) {
                    super.onError(isServerError, msg);
                }

                @Override
                public void onResponse(String response) {
                    super.onResponse(response);
                    SysCountData sysCountData = new Gson().fromJson(response, SysCountData.class);
                    if (sysCountData.getData().getLatest_announcement_num() > 0) {
                        mTvRound1.setText(sysCountData.getData().getLatest_announcement_num() + "");
                        mTvRound1.setVisibility(View.VISIBLE);
                    } else {
                        mTvRound1.setVisibility(View.GONE);
                    }
                    if (sysCountData.getData().getLatest_sys_notice_num() > 0) {
                        mTvRound2.setText(sysCountData.getData().getLatest_sys_notice_num() + "");
                        mTvRound2.setVisibility(View.VISIBLE);
                    } else {
                        mTvRound2.setVisibility(View.GONE);
                    }
                    UserInfoUtil.saveSysObtainTime(getActivity(), StringUtil.transferLongToDate("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()));
                }
            }, true);
        }
    }

    private Handler mHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == HANDLER_BANNER) {
                Gson gson = new Gson();
                BannerData bannerData = gson.fromJson((String) msg.obj, BannerData.class);
                if (bannerData.getData().size() > 0) {
                    setBanner(bannerData.getData());
                } else {
                    List<BannerData.Banner> arrayList = new ArrayList<>();
                    BannerData.Banner banner = new BannerData.Banner();
                    banner.setId(0);
                    banner.setPublic_url("http://img5.imgtn.bdimg.com/it/u=2583054979,2860372508&fm=23&gp=0.jpg");
                    arrayList.add(banner);
                    setBanner(arrayList);
                }
            }
        }
    };

    public void refresh() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (conversationListFragment != null) {
                    conversationListFragment.refresh();
                }
                refreshCount();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TO_ANNOUNCEMENT:
                    if (mTvRound1.getVisibility() == View.VISIBLE) {
                        mTvRound1.setVisibility(View.GONE);
                    }
                    break;
                case REQUEST_TO_SYS_NOTIFICATION:
                    if (mTvRound2.getVisibility() == View.VISIBLE) {
                        mTvRound2.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }
}
