/*
 * Reads the questionnaire record from the intent, fetches its questions and builds one numbered
 * title and one RadioGroup per question into ll_questions at run time. mQuestions and mGroups are
 * filled in step, so index i in both refers to the same question. The submit handler relies on
 * this to pair each answer with its question id. Submitting checks the groups in order and posts
 * only when none is left empty.
 */
package com.bratano.qa.xqpt.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;
import com.bratano.qa.xqpt.common.bean.reponseBean.QuestionListData;
import com.bratano.qa.xqpt.common.bean.reponseBean.QuestionnaireData;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.StringUtil;
import com.bratano.qa.xqpt.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the questions of the questionnaire in the "questionnaire" bundle, one choice each, and
 * submits the answers once every question is answered; RESULT_OK tells the list to reload.
 */
public class QuestionnaireActivity extends BaseActivity implements View.OnClickListener {
    private QuestionnaireData.DataBean.UndoBean mUndo;
    private LinearLayout mLlQuestions;
    private List<QuestionListData.DataBean> mQuestions = new ArrayList<>();
    private List<RadioGroup> mGroups = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questionnaire;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The caller must pass a Bundle extra "questionnaire" that holds the serializable record
        // under "undo". Its name sets the title and its id goes into both URLs.
        mUndo = (QuestionnaireData.DataBean.UndoBean) getIntent().getBundleExtra("questionnaire").getSerializable("undo");
        initTitleBar(mUndo.getName());
        mLlQuestions = (LinearLayout) findViewById(R.id.ll_questions);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        getQuestions();
    }

    private void getQuestions() {
        String url = StringUtil.updateStr(Constants.URL_GET_SURVEY_QUESTIONS, "survey_id", "" + mUndo.getId());
        OkHttps.getInstance().get(url, null, new OkHttpCallBack(this) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // The answer replaces the initial empty list. mGroups is filled in the loop below
                // in the same order.
                mQuestions = new Gson().fromJson(response, QuestionListData.class).getData();
                for (int i = 0; i < mQuestions.size(); i++) {
                    TextView title = new TextView(QuestionnaireActivity.this);
                    title.setText((i + 1) + ". " + mQuestions.get(i).getTitle());
                    mLlQuestions.addView(title);
                    RadioGroup group = new RadioGroup(QuestionnaireActivity.this);
                    for (String option : mQuestions.get(i).getOptions()) {
                        // The buttons get no id here. RadioGroup assigns its own id to children
                        // that have none, which is what lets getCheckedRadioButtonId and
                        // findViewById find the chosen button later.
                        RadioButton button = new RadioButton(QuestionnaireActivity.this);
                        button.setText(option);
                        group.addView(button);
                    }
                    mLlQuestions.addView(group);
                    mGroups.add(group);
                }
            }
        }, false);
    }

    @Override
    public void onClick(View view) {
        Map<String, String> params = new HashMap<>();
        // If the questions have not loaded yet, mGroups is empty and the post goes out with no
        // answers.
        for (int i = 0; i < mGroups.size(); i++) {
            RadioGroup group = mGroups.get(i);
            // getCheckedRadioButtonId gives -1 when nothing is chosen, and findViewById finds no
            // view for that, so checked is null for an unanswered question.
            View checked = group.findViewById(group.getCheckedRadioButtonId());
            if (checked == null) {
                // The check stops at the first unanswered question. For example, if question 2 is
                // blank, the toast asks for question 2 and nothing is sent.
                ToastUtil.showShortToast(this, "请回答第" + (i + 1) + "题");
                return;
            }
            // Each answer is keyed by the question's id and holds the zero-based position of the
            // chosen option. Choosing the third option of question id 17 puts "17" = "2".
            params.put("" + mQuestions.get(i).getId(), "" + group.indexOfChild(checked));
        }
        String url = StringUtil.updateStr(Constants.URL_POST_SURVEY_ANSWERS, "survey_id", "" + mUndo.getId());
        OkHttps.getInstance().post(url, params, new OkHttpCallBack(this) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                ToastUtil.showShortToast(QuestionnaireActivity.this, "提交成功");
                // RESULT_OK is set only on a successful post, right before the screen closes.
                setResult(RESULT_OK);
                finish();
            }
        }, true);
    }
}
