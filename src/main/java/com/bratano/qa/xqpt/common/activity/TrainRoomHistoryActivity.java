/*
 * Shows the logged-in user's training-room booking records. initView sets the title, attaches
 * TrainRoomHistoryListAdapter to dataList, and requests the records. The request URL includes the
 * saved user's school id. The user_id parameter comes from the teacher or student profile,
 * depending on the role. The response is parsed with Gson and appended to dataList, and the
 * adapter is then told to redraw.
 */
package com.bratano.qa.xqpt.common.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.Base2Activity;
import com.bratano.qa.xqpt.common.adapter.TrainRoomHistoryListAdapter;
import com.bratano.qa.xqpt.common.bean.reponseBean.TrainRoomHistoryBean;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.UserInfoUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainRoomHistoryActivity extends Base2Activity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_tr_history)
    SwipeMenuRecyclerView rv_tr_history;

    private TrainRoomHistoryListAdapter adapter;
    /**
     * The adapter receives this same list, and responses are added into it. If it is reassigned,
     * the adapter stops seeing new data.
     */
    private List<TrainRoomHistoryBean.DataBean> dataList=new ArrayList<>();

    @OnClick({R.id.tv_back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * 初始化界面
     * @param savedInstanceState
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("预约历史");
        adapter=new TrainRoomHistoryListAdapter(this,dataList);
        rv_tr_history.setLayoutManager(new LinearLayoutManager(this));
        rv_tr_history.setAdapter(adapter);
        getTRHistoryList();
    }

    /**
     * 获取当前用户的实训室预约记录
     */
    private void getTRHistoryList() {
        // Requires a saved user. The URL is Constants.URL_SCHOOL + school id +
        // "/trainRoomBookRecords"; for example, school 12 gives a URL ending in
        // "12/trainRoomBookRecords".
        int schoolId =UserInfoUtil.getUser(this).getData().getUser().getSchool_id();

        String url=Constants.URL_SCHOOL +schoolId +"/trainRoomBookRecords";
        Map<String,String> map=new HashMap<>();
        // The role decides which saved profile supplies user_id; that profile must be present for
        // its role.
        if (UserInfoUtil.isTeacher(this)) {
            map.put("user_id",String.valueOf(UserInfoUtil.getTeacherInfo(this).getData().getUser().getId()));
        }else {
            map.put("user_id",String.valueOf(UserInfoUtil.getStudentInfo(this).getData().getUser().getId()));
        }

        OkHttps.getInstance().get(url,map,new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                // Always passes false for isShowWait, whatever value the request was made with.
                super.onRequestBefore(url, false);
            }
            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                TrainRoomHistoryBean trainRoomHistoryBean=new Gson().fromJson(response,TrainRoomHistoryBean.class);
                // Appends the parsed records and then tells the adapter that the whole list
                // changed.
                dataList.addAll(trainRoomHistoryBean.getData());
                adapter.notifyDataSetChanged();
            }
        }, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_room_history;
    }
}
