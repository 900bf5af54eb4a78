/*
 * Shows the logged-in student's pending items in a RecyclerView and shows an empty-state view when
 * there are none. initView sets the title, attaches an UpcomingAdapter built over dataList, and
 * then calls initData. initData requests the student's reminds endpoint. On response it parses the
 * JSON with Gson, appends the items and refreshes the adapter. The back button closes the
 * activity.
 */
package com.bratano.qa.xqpt.student.application;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.Base2Activity;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.student.adapter.UpcomingAdapter;
import com.bratano.qa.xqpt.student.bean.reponse.UpcomingBean;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class UpcomingActivity extends Base2Activity {

    @BindView(R.id.rv_upcoming)
    RecyclerView rvUpcoming;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_empty_view)
    View rl_empty_view;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Passed to the adapter at construction. Rows appear only after items are added here and
     * notifyDataSetChanged is called.
     */
    private List<UpcomingBean.DataBean> dataList = new ArrayList<>();
    private UpcomingAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upcomming;
    }

    /**
     * Only tv_back is handled. Clicks from any other id fall through the default branch and do
     * nothing.
     */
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
        tvTitle.setText("待办事件");
        // The layout manager and adapter are set before initData, so the response callback always
        // has an adapter to notify.
        rvUpcoming.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UpcomingAdapter(this,dataList);
        rvUpcoming.setAdapter(adapter);
        initData();
    }

    private void initData() {
        // Builds the URL by plain concatenation. For example, an id of 42 gives URL_STUDENT +
        // "42/reminds". The chained getters assume the stored student info is fully populated.
        int id = UserInfoUtil.getStudentInfo(this).getData().getUser().getId();
        String listUrl = Constants.URL_STUDENT + id + "/reminds";
        OkHttps.getInstance().get(listUrl, null, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                UpcomingBean bean = new Gson().fromJson(response, UpcomingBean.class);
                // A non-empty result hides the empty view. The items are appended, not replaced,
                // because initView calls initData only once and the list starts out empty.
                if (bean.getData().size() != 0) {
                    rl_empty_view.setVisibility(View.GONE);
                    dataList.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // On an empty result dataList is left unchanged and only the empty view is
                    // shown.
                    rl_empty_view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                // Handling is left entirely to OkHttpCallBack, so the list and the empty view keep
                // their current state.
                super.onError(isServerError, msg);
            }

        }, true);
    }
}
