/*
 * Builds the student application menu, a RecyclerView showing three groups of entries through
 * ApplicationGroupAdapter. Each entry pairs an icon, a label, a type string and an activity class.
 * initView and onResume each create a fresh adapter over the shared dataList, then call initData.
 * initData clears the list, adds the groups and notifies the adapter. A separate sign layout opens
 * SignActivity when clicked.
 */
package com.bratano.qa.xqpt.student.application;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseFragment;
import com.bratano.qa.xqpt.common.activity.NearbyActivity;
import com.bratano.qa.xqpt.common.activity.QuestionnaireListActivity;
import com.bratano.qa.xqpt.common.activity.TraingRoomReservationActivity;
import com.bratano.qa.xqpt.common.adapter.ApplicationGroupAdapter;
import com.bratano.qa.xqpt.common.bean.dataBean.ApplicationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生的应用Fragment
 */
public class StuApplicationFragment extends BaseFragment {

    @BindView(R.id.rv_application)
    RecyclerView rvApplication;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;

	private ApplicationGroupAdapter adapter;
	/**
	 * The same list is handed to every new adapter, and initData changes it in place, so each
	 * adapter sees the rebuilt contents without receiving a new list.
	 */
	private List<ApplicationBean> dataList=new ArrayList<>();

    /**
     * Bound to ll_sign; it opens the sign screen with no extras.
     */
    @OnClick({R.id.ll_sign})
    public void Click() {
        startActivity(new Intent(getContext(),SignActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_application_stu;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
    	    // The adapter is created while the list may still be empty; the notifyDataSetChanged
    	    // at the end of initData makes it show the entries.
    	    adapter=new ApplicationGroupAdapter(getContext(),dataList);
		rvApplication.setAdapter(adapter);
		rvApplication.setLayoutManager(new LinearLayoutManager(getContext()));
		initData();

    }


	private void initData(){
		// Clearing first stops repeated calls, from initView and from each onResume, from stacking
		// duplicate groups, so after every call the list holds exactly three groups.
		dataList.clear();

    	List<ApplicationBean.DataBean> dataList_1=new ArrayList<>();

		// SummaryActivity sets its title from an "application_type" value of "intern" or
		// "semester", which matches this entry's "intern" type string.
		dataList_1.add(new ApplicationBean.DataBean(R.mipmap.student_work
        		,"学生工作汇报",""
        		,"student", ReportActivity.class,false));

        dataList_1.add(new ApplicationBean.DataBean(R.mipmap.internship_summary
        		,"实习总结",""
        		,"intern", SummaryActivity.class,false));

		// Group "sign" holds 2 entries, "approval" below holds 5 and "area" holds 3, for 10
		// entries in all.
		dataList.add(new ApplicationBean("sign",dataList_1));

		List<ApplicationBean.DataBean> dataList_2=new ArrayList<>();
        dataList_2.add(new ApplicationBean.DataBean(R.mipmap.icon_application_approval_leave
        		,"请假申请",""
        		,"", LeaveApplicationActivity.class,false));

        dataList_2.add(new ApplicationBean.DataBean(R.mipmap.practice_application
        		,"实习申请",""
        		,"approval",JobApprovalListActivity.class,false));

		// The change and stop entries both open JobChangeActivity and differ only in icon, label
		// and type string ("change" vs "stop").
		dataList_2.add(new ApplicationBean.DataBean(R.mipmap.icon_application_approval_change
        		,"变更申请",""
        		,"change",JobChangeActivity.class,false));

		dataList_2.add(new ApplicationBean.DataBean(R.mipmap.icon_application_approval_stop
        		,"结束申请",""
        		,"stop",JobChangeActivity.class,false));

        dataList_2.add(new ApplicationBean.DataBean(R.mipmap.appointment
        		,"实训室预约",""
        		,"", TraingRoomReservationActivity.class,false));

		dataList.add(new ApplicationBean("approval",dataList_2));

		List<ApplicationBean.DataBean> dataList_3=new ArrayList<>();
        dataList_3.add(new ApplicationBean.DataBean(R.mipmap.icon_application_area
        		,"附近实习生",""
        		,"student", NearbyActivity.class,false));

        dataList_3.add(new ApplicationBean.DataBean(R.mipmap.questionnaire
        		,"问卷调查",""
        		,"", QuestionnaireListActivity.class,false));

		dataList_3.add(new ApplicationBean.DataBean(R.mipmap.icon_exclamation_mark
				,"待办事件",""
				,"", UpcomingActivity.class,false));

		dataList.add(new ApplicationBean("area",dataList_3));

		// A single full refresh covers both the clear and the additions made above.
		adapter.notifyDataSetChanged();

	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume this replaces the current adapter with a new one and rebuilds the list,
        // resetting the menu. On first display initView and onResume both run, so initData runs
        // twice, and the clear keeps the result at three groups.
        adapter=new ApplicationGroupAdapter(getContext(),dataList);
        rvApplication.setAdapter(adapter);
        rvApplication.setLayoutManager(new LinearLayoutManager(getContext()));
        initData();
    }
}
