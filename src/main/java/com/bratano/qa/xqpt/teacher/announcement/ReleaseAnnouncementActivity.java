/*
 * Lets a teacher write an announcement, pick a target class and post it. initView wires the two
 * clickable views and requests the teacher's classes into mClasses. The tv_class dialog reads that
 * list and stores the chosen id in mClassId. release() then checks the three inputs in order and
 * posts title, content and class_id, closing the screen only from the success callback.
 */
package com.bratano.qa.xqpt.teacher.announcement;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.teacher.bean.ReponseBean.ClassListBean;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.ToastUtil;
import com.bratano.qa.xqpt.utils.UserInfoUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The teacher publishes an announcement to one of the classes they lead: title, content and class
 * are each required. Once published the screen closes with RESULT_OK.
 */
public class ReleaseAnnouncementActivity extends BaseActivity implements View.OnClickListener {
    private EditText mEtTitle;
    private EditText mEtContent;
    private TextView mTvClass;
    /**
     * Filled from the class request; a dialog row index is used directly as an index into this
     * list, so its order must not change between showing the dialog and the pick.
     */
    private final List<ClassListBean.DataBean> mClasses = new ArrayList<>();
    /**
     * 0 means no class has been picked yet; release() refuses to post while it is 0.
     */
    private int mClassId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_announcement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(getString(R.string.release_announcement));
        mEtTitle = (EditText) findViewById(R.id.et_title);
        mEtContent = (EditText) findViewById(R.id.et_content);
        mTvClass = (TextView) findViewById(R.id.tv_class);
        mTvClass.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        // The class query is keyed by the signed-in user's id, sent as a string.
        Map<String, String> map = new HashMap<>();
        map.put("teacher_id", UserInfoUtil.getUser(this).getData().getUser().getId() + "");
        OkHttps.getInstance().get(Constants.URL_CLASSES, map, new OkHttpCallBack(this) {
            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                // Appends to whatever mClasses already holds rather than replacing it.
                mClasses.addAll(new Gson().fromJson(result, ClassListBean.class).getData());
            }
        }, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_class:
                // Rebuilt from mClasses on each tap; if the request has not answered yet, the
                // array is empty and the dialog shows no items.
                String[] names = new String[mClasses.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = mClasses.get(i).getName();
                }
                new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row, e.g. row 2 picks mClasses.get(2); the id to
                        // send and the label shown both come from that one element.
                        mClassId = mClasses.get(which).getId();
                        mTvClass.setText(mClasses.get(which).getName());
                    }
                }).show();
                break;
            case R.id.tv_submit:
                release();
                break;
        }
    }

    private void release() {
        // Both texts are trimmed first, so input made only of spaces counts as empty.
        String title = mEtTitle.getText().toString().trim();
        String content = mEtContent.getText().toString().trim();
        // Checks run title, content, class; the first failure shows its toast and returns, so each
        // tap shows at most one message.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showShortToast(this, getString(R.string.toast_input_title));
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast(this, getString(R.string.toast_input_content));
            return;
        }
        if (mClassId == 0) {
            ToastUtil.showShortToast(this, getString(R.string.toast_choose_class));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        // The id goes as text, e.g. id 12 becomes "12".
        params.put("class_id", mClassId + "");
        OkHttps.getInstance().post(Constants.URL_POST_ANNOUNCEMENT, params, new OkHttpCallBack(this) {
            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                ToastUtil.showShortToast(ReleaseAnnouncementActivity.this, getString(R.string.release_success));
                // RESULT_OK and finish are reached only from onResponse, so leaving through back
                // without a response sets no result here.
                setResult(RESULT_OK);
                finish();
            }
        }, true);
    }
}
