/*
 * Shows the list of jobs in a swipe-menu RecyclerView and opens a detail screen when a row is
 * tapped. initView sets up the layout manager, the tap listener and a JobListAdapter over
 * dataList, and then fetches URL_JOB_LIST. The response replaces the list contents and toggles an
 * empty-state view. That view is looked up in the host activity, not in this fragment's layout.
 */
package com.bratano.qa.xqpt.student.application.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseFragment;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.student.adapter.JobListAdapter;
import com.bratano.qa.xqpt.student.application.JobInfomationActivity;
import com.bratano.qa.xqpt.student.bean.reponse.JobListBean;
import com.bratano.qa.xqpt.utils.Constants;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class JobListFragment extends BaseFragment {

    @BindView(R.id.rv_job_list)
    SwipeMenuRecyclerView rvJobList;

    /**
     * Holds the rows and is passed to the adapter. The tap handler also indexes it by position to
     * find the tapped job's id.
     */
    private List<JobListBean.DataBean> dataList = new ArrayList<>();
    private JobListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job_list;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rvJobList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvJobList.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(getContext(),JobInfomationActivity.class);
                intent.putExtra("jobId",dataList.get(position).getId());
                intent.putExtra("application_type","approval");
                startActivity(intent);
            }
        });
        adapter = new JobListAdapter(getContext(), dataList);
        rvJobList.setAdapter(adapter);
        // The fetch runs after the adapter is attached, so the response can notify it straight
        // away.
        getJobList();
    }

    private void getJobList() {
        OkHttps.getInstance().get(Constants.URL_JOB_LIST,null,new OkHttpCallBack(getContext()){
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                JobListBean bean = new Gson().fromJson(response,JobListBean.class);
                // The list is cleared before it is refilled, so a response replaces the old rows
                // instead of adding to them.
                dataList.clear();
                // getActivity() must still return the host when the response arrives, and the
                // host's layout must contain rl_empty_view.
                View view = getActivity().findViewById(R.id.rl_empty_view);
                // A null data field and an empty list are both treated as "no jobs" and show the
                // empty view.
                if (null != bean.getData()) {
                    if (bean.getData().size() != 0) {
                        view.setVisibility(View.GONE);
                        dataList.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        view.setVisibility(View.VISIBLE);
                    }
                }else {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        },true);
    }
}
