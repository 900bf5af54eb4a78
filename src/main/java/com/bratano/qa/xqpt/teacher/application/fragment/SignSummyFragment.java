/*
 * Lists sign-in records for one date, filtered to the category named by the TYPE argument: normal,
 * supplement, unapprove or undo. initView reads URL, time and TYPE, attaches an adapter to
 * dataList and calls getReportData. That method sends a GET with signin_date and rebuilds dataList
 * from the matching part of the reply. onActivityResult reloads with the same arguments on request
 * code 1 with RESULT_OK.
 */
package com.bratano.qa.xqpt.teacher.application.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseFragment;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.teacher.adapter.SignSummyAdapter;
import com.bratano.qa.xqpt.teacher.bean.ReponseBean.SignSummyDetilBean;
import com.bratano.qa.xqpt.teacher.bean.dataBean.SignSummyCustomBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignSummyFragment extends BaseFragment {
    @BindView(R.id.rv_sign_summary)
    RecyclerView rv_sign_summary;
    private String url;
    List<SignSummyCustomBean> dataList = new ArrayList<>();
    SignSummyAdapter adapter;
    private String time;
    /**
     * Must equal one of the four case labels. Any other value still parses the reply but adds no
     * rows and leaves the empty view unchanged.
     */
    private String type;

    @BindView(R.id.rl_empty_view)
    View rl_empty_view;

    public static String TAG = "ReportListFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_summy_sign;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        url = getArguments().getString("URL");
        time = getArguments().getString("time");
        type = getArguments().getString("TYPE");

        rv_sign_summary.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Replaces the list created at the field before the adapter is built, so the adapter and
        // the later clear and add calls all share this one instance.
        dataList = new ArrayList<>();
        adapter = new SignSummyAdapter(getContext(), dataList);

        rv_sign_summary.setAdapter(adapter);

        getReportData();
    }

    private void getReportData() {
        Map<String, String> params = new HashMap<>();
        params.put("signin_date", time);

        OkHttps.getInstance().get(url, params, new OkHttpCallBack(getContext()) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                SignSummyDetilBean signSummyDetilBean = new Gson().fromJson(response, SignSummyDetilBean.class);

                // Each case reads its own list from the reply and tags every row with a category
                // code: 0 normal, 1 supplement, 2 unapprove, 3 undo.
                switch (type) {
                    case "normal":
                        // A null or empty list makes the empty view visible. dataList is cleared
                        // only on the non-empty path.
                        if (signSummyDetilBean.getData().getNormal_data() != null && signSummyDetilBean.getData().getNormal_data().size() != 0) {
                            rl_empty_view.setVisibility(View.GONE);
                            dataList.clear();
                            for (SignSummyDetilBean.DataBean.NormalDataBean i : signSummyDetilBean.getData().getNormal_data()) {
                                dataList.add(new SignSummyCustomBean(0, i.isIs_supplement(), i.getLocation_address(), i.getCreate_time(), i.getStatus(), i.getStudent_name()));
                            }
                        } else {
                            rl_empty_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "supplement":
                        if (signSummyDetilBean.getData().getSupplement_data() != null && signSummyDetilBean.getData().getSupplement_data().size() != 0) {
                            rl_empty_view.setVisibility(View.GONE);
                            dataList.clear();
                            for (SignSummyDetilBean.DataBean.SupplementDataBean i : signSummyDetilBean.getData().getSupplement_data()) {
                                dataList.add(new SignSummyCustomBean(1, i.isIs_supplement(), i.getLocation_address(), i.getCreate_time(), i.getStatus(), i.getStudent_name()));
                            }
                        }


                        else {
                            rl_empty_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "unapprove":
                        if (signSummyDetilBean.getData().getUnapprove_data() != null && signSummyDetilBean.getData().getUnapprove_data().size() != 0) {
                            rl_empty_view.setVisibility(View.GONE);
                            dataList.clear();
                            for (SignSummyDetilBean.DataBean.UnapproveDataBean i : signSummyDetilBean.getData().getUnapprove_data()) {
                                dataList.add(new SignSummyCustomBean(2, i.isIs_supplement(), i.getLocation_address(), i.getCreate_time(), i.getStatus(), i.getStudent_name()));
                            }
                        }


                        else {
                            rl_empty_view.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "undo":
                        if (signSummyDetilBean.getData().getUndo_data() != null && signSummyDetilBean.getData().getUndo_data().size() != 0) {
                            rl_empty_view.setVisibility(View.GONE);
                            dataList.clear();
                            for (SignSummyDetilBean.DataBean.UndoDataBean i : signSummyDetilBean.getData().getUndo_data()) {
                                // Undo rows have no sign-in record, so they get fixed
                                // placeholders: supplement flag true, empty address and status,
                                // and time 0. The name falls back to getName() when student_name
                                // is null or empty.
                                dataList.add(new SignSummyCustomBean(3, true, "", 0L, "", TextUtils.isEmpty(i.getStudent_name()) ? i.getName() : i.getStudent_name()));
                            }
                        } else {
                            rl_empty_view.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                // Called for every type, matched or not, so the adapter redraws from the current
                // dataList.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);

            }
        }, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 together with RESULT_OK triggers a reload with the same URL, date
        // and type.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            getReportData();
        }
    }

}
