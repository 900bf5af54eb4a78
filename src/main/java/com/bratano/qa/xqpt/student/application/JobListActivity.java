/*
 * Lists available jobs and opens JobInfomationActivity for the tapped row, passing on the
 * application_type this screen was started with. initView loads the list once into dataList, which
 * the adapter shares. Any return from the details screen closes this list with RESULT_OK.
 */
package com.bratano.qa.xqpt.student.application;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.student.adapter.JobListAdapter;
import com.bratano.qa.xqpt.student.bean.reponse.JobListBean;
import com.bratano.qa.xqpt.utils.Constants;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/*

   职位列表
 */

public class JobListActivity extends BaseActivity {

    @BindView(R.id.rv_job_list)
    SwipeMenuRecyclerView rvJobList;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * The adapter holds this same list by reference, so it is cleared and refilled in place, never
     * replaced.
     */
    private List<JobListBean.DataBean> dataList = new ArrayList<>();
    private JobListAdapter adapter;
    private String type;

    @OnClick({
            R.id.tv_back,
            R.id.tv_right
    })
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        type =  getIntent().getStringExtra("application_type");
        mTvTitle.setText("职位列表");
        rvJobList.setLayoutManager(new LinearLayoutManager(this));
        rvJobList.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(JobListActivity.this,JobInfomationActivity.class);
                // position indexes dataList directly, which lines up with the adapter because both
                // hold the same list.
                intent.putExtra("jobId",dataList.get(position).getId());
                intent.putExtra("application_type",type);
                // Request code 700 is matched in onActivityResult.
                startActivityForResult(intent,700);
            }
        });
        adapter = new JobListAdapter(this, dataList);

        rvJobList.setAdapter(adapter);
        getJobList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from request 700 finishes this list with RESULT_OK, whatever resultCode the
        // details screen set.
        if (requestCode == 700){
            setResult(RESULT_OK);
            finish();
        }
    }

    //获取职位列表（封装)
    private void getJobList(){
        OkHttps.getInstance().get(Constants.URL_JOB_LIST, null, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                JobListBean jobListBean = new Gson().fromJson(response,JobListBean.class);
                // The list is cleared first so a reload never appends to the rows from an earlier
                // load.
                dataList.clear();
                View emptyView = findViewById(R.id.rl_empty_view);
                // A null or empty data list shows rl_empty_view instead of notifying the adapter.
                if (jobListBean.getData() == null||jobListBean.getData().size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    dataList.addAll(jobListBean.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        },true);
    }
}
