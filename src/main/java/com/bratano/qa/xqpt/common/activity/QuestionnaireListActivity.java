/*
 * Shows a list of questionnaires whose content depends on the signed-in role. initView picks the
 * branch with UserInfoUtil.isTeacher. Each branch builds its own list and an adapter with its own
 * row holder, then fetches rows from a URL whose id placeholders are filled by
 * StringUtil.updateStr. Each response is parsed with Gson and fed into the one shared
 * mQuestionnaireAdapter. Only student rows react to taps: a tap opens QuestionnaireActivity with
 * the tapped item, and an OK result reloads the student list.
 */
package com.bratano.qa.xqpt.common.activity;

import android.content.Context;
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
import com.bratano.qa.xqpt.common.adapter.BaseRecyclerAdapter;
import com.bratano.qa.xqpt.common.adapter.RecyclerItemViewId;
import com.bratano.qa.xqpt.common.bean.reponseBean.QuestionnaireCreateData;
import com.bratano.qa.xqpt.common.bean.reponseBean.QuestionnaireData;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.student.bean.reponse.LoginStudentData;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.StringUtil;
import com.bratano.qa.xqpt.utils.UserInfoUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireListActivity extends BaseActivity {
    public static String TAG = QuestionnaireListActivity.class.getSimpleName();
    /**
     * Request code for QuestionnaireActivity; onActivityResult reloads the student list only for
     * this code.
     */
    private final int REQUEST_TO_QUESTIONNAIRE = 1;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_back)
    TextView mTvBack;

    @BindView(R.id.list_questionnaire)
    SwipeMenuRecyclerView mRvQuestionnaire;

    /**
     * Raw type, because it holds UndoBean rows for students and DataBean rows for teachers. Which
     * one depends on the branch taken in initView.
     */
    BaseRecyclerAdapter mQuestionnaireAdapter;
    /**
     * Only one of these two lists is set for a given role. The response callback replaces the
     * field with the parsed list and passes that list to addAll.
     */
    List<QuestionnaireData.DataBean.UndoBean> mStudentList;
    List<QuestionnaireCreateData.DataBean> mTeacherList;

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
        mTvBack.setVisibility(View.VISIBLE);
        mRvQuestionnaire.setLayoutManager(new LinearLayoutManager(this));
        // If the stored profile for the chosen role is null, initView returns early. That skips
        // both the request and setAdapter, so the list stays empty with no adapter.
        if (UserInfoUtil.isTeacher(this)) {//教师
            mTvTitle.setText("我的问卷列表");
            if (UserInfoUtil.getTeacherInfo(this) == null) return;
            mTeacherList = new ArrayList<>();
            mQuestionnaireAdapter = new BaseRecyclerAdapter<QuestionnaireCreateViewHolder, QuestionnaireCreateData.DataBean>
                    (QuestionnaireCreateViewHolder.class, mTeacherList);
            getTeacherList();
        } else {//默认其它角色为学生身份
            mTvTitle.setText("问卷列表");
            if (UserInfoUtil.getStudentInfo(this) == null) return;
            mStudentList = new ArrayList<>();
            mQuestionnaireAdapter = new BaseRecyclerAdapter<QuestionnaireViewHolder, QuestionnaireData.DataBean.UndoBean>
                    (QuestionnaireViewHolder.class, mStudentList);
            // The click listener is set only in the student branch, which is what lets it cast
            // every item to UndoBean.
            mRvQuestionnaire.setSwipeItemClickListener(mItemClickListener);
            getStudentList();
        }
        mRvQuestionnaire.setAdapter(mQuestionnaireAdapter);
    }

    private void getTeacherList() {
        String url = Constants.URL_GET_TEACHER_SURVEYS;

        // The teacher's user id replaces the teacher_id placeholder in the URL. initView has
        // already checked that getTeacherInfo is non-null before calling this.
        url = StringUtil.updateStr(url, "teacher_id", "" + UserInfoUtil.getTeacherInfo(QuestionnaireListActivity.this).getData().getUser().getId());

        OkHttps.getInstance().get(url, null, new OkHttpCallBack(QuestionnaireListActivity.this) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                QuestionnaireCreateData data = new Gson().fromJson(response, QuestionnaireCreateData.class);

                // Items are appended without clearing first, because only initView calls this
                // method.
                mTeacherList = data.getData();
                mQuestionnaireAdapter.addAll(mTeacherList);
                mQuestionnaireAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, false);
    }

    private void getStudentList() {
        String url = Constants.URL_GET_SURVEYS;

        LoginStudentData user = UserInfoUtil.getStudentInfo(this);
        // A missing user or role_date falls back to 0, so with no role_date the request goes out
        // with class_id 0.
        int student_id = user.getData().getUser() == null ? 0 : user.getData().getUser().getId();
        int class_id = user.getData().getRole_date() == null ? 0 : user.getData().getRole_date().getClass_id();

        url = StringUtil.updateStr(url, "class_id", "" + class_id);
        url = StringUtil.updateStr(url, "student_id", "" + student_id);

        OkHttps.getInstance().get(url, null, new OkHttpCallBack(QuestionnaireListActivity.this) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                QuestionnaireData data = new Gson().fromJson(response, QuestionnaireData.class);

                mStudentList = data.getData().getUndo();
                // Clearing is needed because this also runs after returning from a questionnaire;
                // without it, rows that were already shown would appear twice.
                if (mQuestionnaireAdapter.getItems().size() > 0) {
                    mQuestionnaireAdapter.clear();
                }
                mQuestionnaireAdapter.addAll(mStudentList);
                mQuestionnaireAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }
        }, false);
    }

    /**
     * position indexes the adapter's current items. The UndoBean cast holds because the listener
     * exists only in student mode.
     */
    private SwipeItemClickListener mItemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            Intent intent = new Intent(QuestionnaireListActivity.this, QuestionnaireActivity.class);
            intent.putExtra(Constants.INTENT_TYPE, TAG);
            Bundle bundle = new Bundle();
            // The item travels serialized under "undo" inside a Bundle stored as the
            // "questionnaire" extra, and TAG is sent as INTENT_TYPE.
            bundle.putSerializable("undo", (QuestionnaireData.DataBean.UndoBean) mQuestionnaireAdapter.getItems().get(position));
            intent.putExtra("questionnaire", bundle);
            startActivityForResult(intent, REQUEST_TO_QUESTIONNAIRE);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the questionnaire, leaves the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TO_QUESTIONNAIRE:
                    getStudentList();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questionnaire_list;
    }

    /**
     * Student row. The annotation names rv_item_questionnaire as the row layout for this holder.
     */
    @RecyclerItemViewId(R.layout.rv_item_questionnaire)
    public static class QuestionnaireViewHolder extends BaseRecyclerAdapter.BaseViewHolder<QuestionnaireData.DataBean.UndoBean> {

        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_source)
        TextView mTvSource;

        public QuestionnaireViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * 绑定数据
         */
        @Override
        public void convert(QuestionnaireData.DataBean.UndoBean item, BaseRecyclerAdapter adapter, Context mContext, int viewType) {
            mTvTitle.setText(item.getName());
            mTvSource.setText(item.getTeacher_name());
            // create_time goes through Long.valueOf and is shown with the pattern yyyy/MM/dd
            // HH:mm:ss.
            mTvTime.setText(StringUtil.transferLongToDate("yyyy/MM/dd HH:mm:ss", Long.valueOf(item.getCreate_time())));
        }
    }

    /**
     * Teacher row, laid out from rv_item_questionnaire_statistics, showing counts of finished and
     * unfinished answers.
     */
    @RecyclerItemViewId(R.layout.rv_item_questionnaire_statistics)
    public static class QuestionnaireCreateViewHolder extends BaseRecyclerAdapter.BaseViewHolder<QuestionnaireCreateData.DataBean> {

        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_total)
        TextView mTvTotal;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public QuestionnaireCreateViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void convert(QuestionnaireCreateData.DataBean item, BaseRecyclerAdapter adapter, Context mContext, int viewType) {
            mTvTitle.setText(item.getSuvery_name());
            // For done 3 and undo 5 this shows "已做：3    未做：5", with four spaces between the two
            // parts.
            mTvTotal.setText("已做：" + item.getDone() + "    " + "未做：" + item.getUndo());
            mTvTime.setText(StringUtil.transferLongToDate("yyyy/MM/dd HH:mm:ss", Long.valueOf(item.getCreate_time())));
        }
    }

}
