/*
 * Lists the logged-in student's sign-in records. initView wires the adapter to dataList and
 * attaches the row click handler, then initData fetches the records for the user id. On code 200
 * with at least one record, it hides the empty view, replaces the list contents and notifies the
 * adapter. Tapping a row turns that record into JSON and opens SignDetailActivity with it as
 * "sign_detail".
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
import com.bratano.qa.xqpt.student.adapter.SignHistoryAdapter;
import com.bratano.qa.xqpt.student.application.SignDetailActivity;
import com.bratano.qa.xqpt.student.bean.reponse.SignHistoryBean;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.UserInfoUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SignHistoryFragment extends BaseFragment {
    public static String TAG ="SignHistoryFragment";
    @BindView(R.id.rv_sign_history)
    SwipeMenuRecyclerView rvHistory;
    @BindView(R.id.rl_empty_view)
    View rl_empty_view;

    private SignHistoryAdapter adapter;
    /**
     * The adapter holds this same list instance, so it has to be changed in place; assigning a new
     * list would leave the adapter showing the old rows.
     */
    private List<SignHistoryBean.DataBean> dataList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_history;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new SignHistoryAdapter(getContext(),dataList);
        rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHistory.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // position indexes dataList directly, which matches the adapter's rows because
                // both use the same list.
                String s = new Gson().toJson(dataList.get(position));
                getContext().startActivity(new Intent(getContext(),SignDetailActivity.class).putExtra("sign_detail",s));
            }
        });
        rvHistory.setAdapter(adapter);
        initData();
    }

    private void initData() {
        String url= Constants.URL_STUDENT+ UserInfoUtil.getStudentInfo(getContext()).getData().getUser().getId()+"/signins";
        OkHttpCallBack callBack=new OkHttpCallBack(getContext()) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                // The wait flag is forced to true whatever value the caller passed.
                super.onRequestBefore(url, true);
            }

            @Override
            public void onResponse(String result) {
                SignHistoryBean signHistoryBean = new Gson().fromJson(result, SignHistoryBean.class);
                if(signHistoryBean.getCode()==200){
                    // An empty list or a code other than 200 leaves both the list and the empty
                    // view as they were.
                    if(signHistoryBean.getData().size()!=0){
                        rl_empty_view.setVisibility(View.GONE);
                        // Replaces the records, so calling initData a second time shows each once.
                        dataList.clear();
                        dataList.addAll(signHistoryBean.getData());
                        adapter.notifyDataSetChanged();
                    }
                }

                super.onResponse(result);
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        };
        // Same endpoint as the POST and PUT in SignFragment, read with a GET and no parameters.
        OkHttps.getInstance().get(url,null,callBack,true);
    }
}
