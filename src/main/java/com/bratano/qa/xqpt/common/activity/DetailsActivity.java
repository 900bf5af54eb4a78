/*
 * Loads a single item when the screen is created and fills four text views from the answer. The
 * intent chooses which of two endpoints to call. The caller gets RESULT_OK only after the answer
 * has been shown.
 */
package com.bratano.qa.xqpt.common.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;
import com.bratano.qa.xqpt.common.bean.DetailsData;
import com.bratano.qa.xqpt.common.fragment.AnnouncementFragment;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.StringUtil;
import com.google.gson.Gson;

/**
 * One announcement (Constants.INTENT_TYPE is AnnouncementFragment.TAG) or system notice, fetched
 * by its "id": title, source, time and content.
 */
public class DetailsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar("详情");
        // A missing "id" extra gives 0, so the request then asks for id "0". The int is turned
        // into a string for the URL.
        String id = getIntent().getIntExtra("id", 0) + "";
        // Only an INTENT_TYPE equal to AnnouncementFragment.TAG picks the announcement endpoint
        // with the announcement_id key. Any other value, or none, falls back to the system-notice
        // endpoint with the notice_id key.
        String url = AnnouncementFragment.TAG.equals(getIntent().getStringExtra(Constants.INTENT_TYPE))
                ? StringUtil.updateStr(Constants.URL_GET_ANNOUNCEMENT, "announcement_id", id)
                : StringUtil.updateStr(Constants.URL_GET_SYS_NOTICE, "notice_id", id);
        OkHttps.getInstance().get(url, null, new OkHttpCallBack(this) {
            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                DetailsData.DataBean item = new Gson().fromJson(result, DetailsData.class).getData();
                ((TextView) findViewById(R.id.tv_detail_title)).setText(item.getTitle());
                ((TextView) findViewById(R.id.tv_source)).setText("来自：" + item.getSource());
                ((TextView) findViewById(R.id.tv_time)).setText(StringUtil.transferLongToDate("yyyy/MM/dd HH:mm:ss", item.getCreate_time()));
                ((TextView) findViewById(R.id.tv_content)).setText(item.getContent());
                // The result is set only after the views are filled. If the request never answers,
                // the caller sees Android's default RESULT_CANCELED when this screen closes.
                setResult(RESULT_OK);
            }
        }, true);
    }
}
