/*
 * Lists internship summaries for the teacher to review, filtered by class and by review status.
 * initView sets up the list and fetches the teacher's classes. The first class returned is
 * selected automatically, which triggers the first summary fetch. The class and status pickers
 * change classId or comment_status and fetch again; each response replaces the contents of
 * dataList, which the adapter shares, and shows or hides the empty view. Tapping a row opens the
 * detail screen with request code 1001, and the list reloads when that screen returns
 * RESULT_CANCELED.
 */
package com.bratano.qa.xqpt.teacher.application;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.google.gson.Gson;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.Base2Activity;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.teacher.adapter.IntershipSummyAdapter;
import com.bratano.qa.xqpt.teacher.bean.ReponseBean.ClassListBean;
import com.bratano.qa.xqpt.teacher.bean.ReponseBean.InternshipsSummaryBean;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.UserInfoUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntershipApprovalActivity extends Base2Activity {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_class)
    TextView tvClass;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.rv_internship_summary_approval)
    SwipeMenuRecyclerView rvSummaryApproval;

    @BindView(R.id.rl_empty_view)
    View rl_empty_view;

    /**
     * Stays 0 until the class response or a class pick sets it. If a status is picked before the
     * classes arrive, the request sends class_id "0".
     */
    private int classId;
    /**
     * Filled once by getClasses. The bottom sheet's positions index into it, so its order must
     * match the order of the dialog items.
     */
    private List<ClassListBean.DataBean> classList = new ArrayList<>();
    /**
     * Index of the selected status, passed to the dialog as its preselected item. The default 0
     * matches the default label in comment_status.
     */
    private int statusPosition = 0;
    /**
     * Holds the label text itself, which is sent as the comment_status query value.
     */
    private String comment_status = "未批阅";
    private IntershipSummyAdapter adapter;
    /**
     * This same list instance is handed to the adapter, so responses clear and refill it in place.
     * Assigning a new list would leave the adapter showing the old one.
     */
    private List<InternshipsSummaryBean.DataBean> dataList = new ArrayList<>();

    @OnClick({R.id.tv_class,R.id.tv_status,R.id.tv_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_class:
                showClassList();
                break;
            case R.id.tv_status:
                // Option order sets the positions: 0 is the default label and 1 the other.
                String[] strings = {"未批阅","已批阅"};
                    DialogUIUtils.showSingleChoose(this, "选择类型", statusPosition, strings, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence text, int position) {
                            tvStatus.setText("选择状态："+text);
                            statusPosition = position;
                            comment_status = (String) text;
                            getApprovalList();
                        }
                    }).show();

                break;
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvStatus.setText("选择状态：未批阅");
        tvTitle.setText("实习总结批阅");
        // initList must run before getClasses, so the adapter exists when a response calls
        // notifyDataSetChanged.
        initList();
        getClasses();
    }

    private void initList() {
        rvSummaryApproval.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IntershipSummyAdapter(IntershipApprovalActivity.this,dataList);
        rvSummaryApproval.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(IntershipApprovalActivity.this, IntershipSummaryInfoAndApprovalActivity.class);
                // The tapped position is used directly as an index into dataList. Code 1001 is the
                // value onActivityResult checks for.
                intent.putExtra("summary_id",dataList.get(position).getId());
                startActivityForResult(intent,1001);
            }
        });

        rvSummaryApproval.setAdapter(adapter);
    }

    private void getApprovalList(){
        int schoolId = UserInfoUtil.getUser(this).getData().getUser().getSchool_id();
        int teacherId = UserInfoUtil.getTeacherInfo(this).getData().getUser().getId();
        // For example, school id 5 gives URL_SCHOOL + "5/internshipSummaries". The status, teacher
        // and class go in the query map.
        String url = Constants.URL_SCHOOL+ schoolId + "/internshipSummaries";
        Map<String,String> map = new HashMap<>();
        map.put("comment_status",comment_status);
        map.put("teacher_id",teacherId+"");
        map.put("class_id",classId+"");
        OkHttps.getInstance().get(url, map, new OkHttpCallBack(this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);

            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                InternshipsSummaryBean bean = new Gson().fromJson(response,InternshipsSummaryBean.class);
                // The empty view appears only when the response has zero summaries. The list below
                // is still cleared, so old rows disappear too.
                if(bean.getData().size()!=0){
                    rl_empty_view.setVisibility(View.GONE);
                }else{
                    rl_empty_view.setVisibility(View.VISIBLE);
                }
                // The list is cleared first, then refilled, then the adapter is notified, so an
                // old response's rows never mix with a new one's.
                dataList.clear();
                dataList.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);

            }
        }, true);
    }

    private void getClasses() {
        int teacherId = UserInfoUtil.getTeacherInfo(this).getData().getUser().getId();
        Map<String,String> map = new HashMap<>();
        map.put("teacher_id",teacherId+"");
        OkHttps.getInstance().get(Constants.URL_CLASSES, map, new OkHttpCallBack(IntershipApprovalActivity.this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                super.onRequestBefore(url, isShowWait);

            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);

                ClassListBean bean = new Gson().fromJson(response,ClassListBean.class);
                // addAll appends to classList. getClasses is called only from initView, so the
                // list holds one response's classes.
                classList.addAll(bean.getData());
                // With no classes, nothing is selected and no summary request is made here, so the
                // list stays as it is.
                if(classList.size()!=0){
                    classId = classList.get(0).getId();
                    tvClass.setText("组织结构："+classList.get(0).getName());
                    getApprovalList();
                }
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);

            }
        },true);

    }

    private void showClassList() {
        List<TieBean> list = new ArrayList<>();
        // Items are built in classList order, so a picked position maps straight back to classList
        // in onItemClick.
        for (ClassListBean.DataBean dataBean :classList) {
            list.add(new TieBean(dataBean.getName(),dataBean.getId()));
        }

        DialogUIUtils.showMdBottomSheet(this, true, "班级", list, 0, true,true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                classId = classList.get(position).getId();
                tvClass.setText("组织结构："+text);
                getApprovalList();
            }
        }).show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen sets RESULT_CANCELED after a comment is saved. Android also reports
        // RESULT_CANCELED when a started activity finishes without setting a result, so backing
        // out of the detail screen reloads the list as well.
        if(requestCode== 1001 && resultCode ==Activity.RESULT_CANCELED){
            getApprovalList();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intership_approval;
    }
}
