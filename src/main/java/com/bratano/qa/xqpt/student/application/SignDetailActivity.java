/*
 * Shows one sign-in record that arrives as JSON in the "sign_detail" intent extra. initView parses
 * it with Gson into SignHistoryBean.DataBean and writes location, date, status, make-up flag and
 * creation time as lines of one TextView. The back button closes the screen.
 */
package com.bratano.qa.xqpt.student.application;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;
import com.bratano.qa.xqpt.student.bean.reponse.SignHistoryBean;
import com.bratano.qa.xqpt.utils.StringUtil;

/**
 * 签到详情页
 *
 */

public class SignDetailActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    @BindView(R.id.tv_place_info)
    TextView tv_place_info;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitle.setText("签到详情");

        // The caller must put a serialized SignHistoryBean.DataBean under this key before starting
        // the activity, since the text below is built only from that record.
        String sign_detail = getIntent().getStringExtra("sign_detail");

        SignHistoryBean.DataBean dataBean = new Gson().fromJson(sign_detail, SignHistoryBean.DataBean.class);

        tv_place_info.setText(String.format("签到地点：%s", dataBean.getLocation_address()));
        // Each field ends with a newline so the next append starts a new line; the final line, the
        // creation time, gets none.
        tv_place_info.append("\n");

        // The sign-in date is formatted with a date-only pattern, while the creation time below
        // uses date plus time.
        tv_place_info.append(String.format("签到日期：%s", StringUtil.transferLongToDate("yyyy-MM-dd",dataBean.getSignin_date())));
        tv_place_info.append("\n");

        tv_place_info.append(String.format("状态：%s",dataBean.getStatus()));
        tv_place_info.append("\n");

        tv_place_info.append("是否补签：");
        // The boolean make-up flag is shown as 是 when true and 否 when false.
        if (dataBean.isIs_supplement()){
            tv_place_info.append("是");
        }else {
            tv_place_info.append("否");
        }
        tv_place_info.append("\n");

        tv_place_info.append(String.format("签到时间：%s",StringUtil.transferLongToDate("yyyy-MM-dd HH:mm:ss",dataBean.getCreate_time())));




    }



    @OnClick({R.id.tv_back})
    public void OnClick(View view) {
        // Only tv_back is bound to this handler, and any other id returns without action.
        if (view.getId() != R.id.tv_back) {//识别返回键点击事件
            return;
        } else finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_detail;
    }
}
