/*
 * Shows a list of announcements fetched over HTTP in a swipe-menu RecyclerView. initView reads URL
 * and TYPE from the arguments, wires the adapter and click listener, then starts the first load.
 * getAnnouncementData parses the JSON reply with Gson and pushes the items into the adapter.
 * Tapping a row opens DetailsActivity for a result, and a RESULT_OK return reloads the list with
 * mBackFlag set so the old rows are cleared first.
 */
package com.bratano.qa.xqpt.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseFragment;
import com.bratano.qa.xqpt.common.activity.DetailsActivity;
import com.bratano.qa.xqpt.common.adapter.BaseRecyclerAdapter;
import com.bratano.qa.xqpt.common.adapter.RecyclerItemViewId;
import com.bratano.qa.xqpt.common.bean.AnnouncementData;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.StringUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnnouncementFragment extends BaseFragment {
    public static String TAG = "AnnouncementFragment";

    @BindView(R.id.rv_announcement)
    SwipeMenuRecyclerView mRvAnnouncement;
    private String mUrl;
    private String mTabName;
    private int mType;
    /**
     * False only until the first RESULT_OK return, and once true it stays true. So the first load
     * appends to an empty adapter, and every later response clears the adapter before adding.
     */
    private boolean mBackFlag = false;
    /**
     * Starts as the empty list handed to the adapter; each response replaces it with the parsed
     * list, whose items reach the adapter through addAll.
     */
    List<AnnouncementData.Announcement> mList;
    BaseRecyclerAdapter mAdapter;
    private SwipeItemClickListener mItemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // DetailsActivity gets TAG as its type plus the item id, and its result comes back
            // under request code 1. position indexes the adapter's items, so it must match the
            // rows on screen.
            Intent intent = new Intent(AnnouncementFragment.this.getActivity(), DetailsActivity.class);
            intent.putExtra(Constants.INTENT_TYPE, TAG);
            intent.putExtra("id", ((AnnouncementData.Announcement) mAdapter.getItems().get(position)).getId());
            AnnouncementFragment.this.startActivityForResult(intent, 1);
        }
    };

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments must not be null here, or these reads throw NullPointerException; a missing
        // TYPE falls back to 0, which sends no query parameters.
        mUrl = getArguments().getString("URL");
        mTabName = getArguments().getString("TAB_NAME");
        mType = getArguments().getInt("TYPE", 0);
        // Layout manager, adapter and click listener are all set before the first request is
        // started below.
        mRvAnnouncement.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<>(AnViewHolder.class, mList);
        mRvAnnouncement.setSwipeItemClickListener(mItemClickListener);
        mRvAnnouncement.setAdapter(mAdapter);
        getAnnouncementData(mUrl, mType);

    }

    /**
     * Loads the announcement list from the given url and fills the adapter.
     *
     * @param url   地址
     * @param type  list type; type 3 requests entries from a fixed begin time
     */
    private void getAnnouncementData(String url, int type) {
        Map<String, String> map = new HashMap<>();
        // Only type 3 adds a parameter: type 3 sends begin_time, while 0 or any other value sends
        // an empty map.
        switch (type) {
            case 3:
                map.put("begin_time", "2017-01-01 09:00:00");
                break;
        }
        OkHttps.getInstance().get(url, map, new OkHttpCallBack(getActivity()) {
            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);

            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // Runs after the base callback's handling; the reply must be JSON matching
                // AnnouncementData, since Gson throws JsonSyntaxException on malformed input.
                AnnouncementData data = new Gson().fromJson(response, AnnouncementData.class);
                mList = data.getData();
                // Example: a first load of 5 items gives 5 rows; after a RESULT_OK return and a
                // reply of 6, clearing first yields 6 rows rather than 11.
                if (mBackFlag) {
                    mAdapter.clear();
                }
                mAdapter.addAll(mList);
                mAdapter.notifyDataSetChanged();

            }
        }, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 pairs with the startActivityForResult call in mItemClickListener; other
        // codes or a cancelled result leave the list as it is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mBackFlag = true;
            getAnnouncementData(mUrl, mType);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_announcement;
    }


    /**
     * The annotation ties this holder to the rv_item_announcement row layout.
     */
    @RecyclerItemViewId(R.layout.rv_item_announcement)
    public static class AnViewHolder extends BaseRecyclerAdapter.BaseViewHolder<AnnouncementData.Announcement> {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_source)
        TextView mTvSource;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_flag)
        TextView mTvReadFlag;
        @BindView(R.id.tv_content)
        TextView mTvContent;

        public AnViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Fills title, source, time and content from the item. The source line gets a fixed label
         * before the teacher name, and create_time is formatted by StringUtil with the pattern
         * yyyy/MM/dd HH:mm:ss.
         */
        @Override
        public void convert(AnnouncementData.Announcement item, BaseRecyclerAdapter adapter, Context context, int position) {
            mTvTitle.setText(item.getTitle());
            mTvSource.setText("来自：" + item.getTeacher_name());
            mTvTime.setText(StringUtil.transferLongToDate("yyyy/MM/dd HH:mm:ss", Long.valueOf(item.getCreate_time())));
            mTvContent.setText(item.getContent());

        }
    }

}
