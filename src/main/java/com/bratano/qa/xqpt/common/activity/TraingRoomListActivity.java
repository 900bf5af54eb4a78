/*
 * Shows the training rooms of the signed-in user's school as a list and hands the tapped room back
 * to the screen that opened it. initView attaches an adapter built on dataList and then calls
 * getTRList. getTRList fetches the rooms for the user's school id, and its response callback
 * refills dataList in place and refreshes the adapter. Tapping a row returns that row's
 * description and id with RESULT_OK and closes the screen. The back view closes it without setting
 * a result.
 */
package com.bratano.qa.xqpt.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.Base2Activity;
import com.bratano.qa.xqpt.common.adapter.TrainRoomListAdapter;
import com.bratano.qa.xqpt.common.bean.reponseBean.TrainRoomBean;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.UserInfoUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TraingRoomListActivity extends Base2Activity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rv_tr)
    SwipeMenuRecyclerView rvTr;

    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * reassigned; a new list here would not reach the adapter.
     */
    private List<TrainRoomBean.DataBean> dataList = new ArrayList<>();
    private TrainRoomListAdapter adapter;

    @OnClick({R.id.tv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("实训室");

        rvTr.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TrainRoomListAdapter(this, dataList);
        // The adapter shows dataList itself, so position indexes it directly.
        rvTr.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent();
                // The caller reads the keys "name" and "room_id"; "name" carries the room
                // description.
                intent.putExtra("name", dataList.get(position).getDescription());
                intent.putExtra("room_id", dataList.get(position).getId());
                setResult(Activity.RESULT_OK, intent);
                // Finishing after setResult delivers the intent to the caller's onActivityResult.
                finish();
            }
        });
        rvTr.setAdapter(adapter);


        // The fetch starts only after the adapter is attached, so the response callback can notify
        // it.
        getTRList();
    }

    private void getTRList() {
        int school_id = UserInfoUtil.getUser(this).getData().getUser().getSchool_id();
        // For a school id of 7 the URL is Constants.URL_SCHOOL followed by "7/trainRooms".
        String url = Constants.URL_SCHOOL + school_id + "/trainRooms";
        OkHttps.getInstance().get(url, null, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                // Passes isShowWait as false whatever value was given.
                super.onRequestBefore(url, false);
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                TrainRoomBean trainRoomBean = new Gson().fromJson(response, TrainRoomBean.class);
                // Clearing first means a repeated fetch replaces the rows instead of appending
                // duplicates.
                dataList.clear();
                dataList.addAll(trainRoomBean.getData());
                adapter.notifyDataSetChanged();
            }
        }, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_traing_room_list;
    }
}
