/*
 * Lists system notices in a swipeable RecyclerView. initView builds the adapter over an empty
 * list, registers the item click, swipe menu and menu click handlers, and then requests the
 * notices. The response is parsed with Gson and appended to the adapter. Tapping a row opens
 * DetailsActivity with this class's TAG and the notice id. Swiping a row reveals a delete button,
 * and pressing it shows a toast with the row position. The edit button toggles the bottom bar and
 * its own label. Leaving through the back button or system back reports RESULT_OK to the caller.
 */
package com.bratano.qa.xqpt.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bratano.qa.xqpt.R;
import com.bratano.qa.xqpt.base.BaseActivity;
import com.bratano.qa.xqpt.common.adapter.BaseRecyclerAdapter;
import com.bratano.qa.xqpt.common.adapter.RecyclerItemViewId;
import com.bratano.qa.xqpt.common.bean.SysNoticesData;
import com.bratano.qa.xqpt.http.OkHttpCallBack;
import com.bratano.qa.xqpt.http.OkHttps;
import com.bratano.qa.xqpt.utils.Constants;
import com.bratano.qa.xqpt.utils.DisplayUtil;
import com.bratano.qa.xqpt.utils.StringUtil;
import com.bratano.qa.xqpt.utils.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemNotificationActivity extends BaseActivity {

    /**
     * Receives clicks routed by SystemNotificationActivity_ViewBinding. The right button keeps its
     * state only in its label text: "编辑" shows the bar and switches the label to "取消", and "取消"
     * hides the bar and switches back. Changing either string in one place breaks the toggle.
     */
    @OnClick({ R.id.tv_back,R.id.tv_right,R.id.tv_read, R.id.tv_del,})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_right://编辑
                if(mTvRight.getText().equals("编辑")){
                    mTvRight.setText("取消");
                    mLlNotices.setVisibility(View.VISIBLE);
                }else if(mTvRight.getText().equals("取消")){
                    mTvRight.setText("编辑");
                    mLlNotices.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_read://批量已读
                break;
        }
    }
    /**
     * Passed as the Constants.INTENT_TYPE extra when a row is opened.
     */
    public static String TAG = SystemNotificationActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_right)
    TextView mTvRight;


    @BindView(R.id.rv_notices)
    SwipeMenuRecyclerView mRvSystemNotification;
    /**
     * Raw-typed adapter whose items are SysNoticesData.Notice, so getItems() results are cast at
     * each use.
     */
    BaseRecyclerAdapter mSysNoticeAdapter;
    @BindView(R.id.ll_notices)
    LinearLayout mLlNotices;

    /**
     * Starts as the list given to the adapter's constructor. After a response it is reassigned to
     * the parsed list, so from then on it no longer refers to that first list.
     */
    List<SysNoticesData.Notice> mNotices;
    @Nullable
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    /**
     * 初始化界面
     *
     * @param savedInstanceState
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitle.setText("系统通知");
        mTvBack.setVisibility(View.VISIBLE);
        mNotices = new ArrayList<>();
        mSysNoticeAdapter = new BaseRecyclerAdapter<SysNoticeViewHolder, SysNoticesData.Notice>(SysNoticeViewHolder.class,mNotices);
        mRvSystemNotification.setLayoutManager(new LinearLayoutManager(this));
        mRvSystemNotification.setSwipeItemClickListener(mItemClickListener);
        mRvSystemNotification.setSwipeMenuCreator(swipeMenuCreator);
        mRvSystemNotification.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRvSystemNotification.setAdapter(mSysNoticeAdapter);

        getSystemNotificationData();
    }

    private SwipeItemClickListener mItemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // Reads the notice at the clicked adapter position and passes its id under the "id"
            // key.
            Intent intent = new Intent(SystemNotificationActivity.this, DetailsActivity.class);
            intent.putExtra(Constants.INTENT_TYPE,SystemNotificationActivity.TAG);
            intent.putExtra("id",((SysNoticesData.Notice) mSysNoticeAdapter.getItems().get(position)).getId());
            startActivity(intent);
        }
    };

    /**
     * 创建滑动菜单
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        // Only the right-side menu gets an item, so the left-side menu stays empty. The delete
        // button is 70 dp by 66 dp, converted to pixels for this device.
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // 1. 添加一个删除按钮。
            SwipeMenuItem deleteItem = new SwipeMenuItem(SystemNotificationActivity.this)
                    .setBackground(R.color.holo_red_light)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth((int) new DisplayUtil(SystemNotificationActivity.this).dip2px(70))
                    .setHeight((int) new DisplayUtil(SystemNotificationActivity.this).dip2px(66));
            swipeRightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
        }
    };
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();
            // 左侧还是右侧菜单：
            int direction = menuBridge.getDirection();
            // Item在Adapter中的Position：
            int adapterPosition = menuBridge.getAdapterPosition();
            // 菜单在Item中的Position：
            int menuPosition = menuBridge.getPosition();
            // Only clicks in the right-side menu are handled. They show a toast with the adapter
            // position; for example, position 2 gives "list第2to remove".
            if (direction== SwipeMenuRecyclerView.RIGHT_DIRECTION) {//滑动右侧
                ToastUtil.showShortToast(SystemNotificationActivity.this,"list第" + adapterPosition + "to remove");
            }

        }
    };
    /**
     * Sends a GET to Constants.URL_GET_SYS_NOTICES with begin_time as the only query parameter. It
     * is called once, from initView.
     */
    private void getSystemNotificationData() {
        Map<String,String> map = new HashMap<>();
        map.put("begin_time","2018-01-04 16:15:02");
        OkHttps.getInstance().get(Constants.URL_GET_SYS_NOTICES,map,new OkHttpCallBack(SystemNotificationActivity.this) {
            @Override
            public void onRequestBefore(String url, boolean isShowWait) {
                // Always passes false for isShowWait, whatever value the request was made with.
                super.onRequestBefore(url, false);

            }

            @Override
            public void onError(boolean isServerError, String msg) {
                super.onError(isServerError, msg);
            }

            @Override
            public void onResponse(final String response) {
                super.onResponse(response);
                // Gson throws on malformed JSON, so nothing is added to the list in that case.
                SysNoticesData sysNoticesData = new Gson().fromJson(response,SysNoticesData.class);

                mNotices = sysNoticesData.getList();

                // addAll appends to any rows already present; this is safe here because the data
                // loads only once.
                mSysNoticeAdapter.addAll(mNotices);
                mSysNoticeAdapter.notifyDataSetChanged();
            }
        },true);
    }
    /**
     * The row layout comes from the RecyclerItemViewId annotation, and the four fields are filled
     * by SystemNotificationActivity$SysNoticeViewHolder_ViewBinding.
     */
    @RecyclerItemViewId(R.layout.rv_item_notice)
    public static class SysNoticeViewHolder extends  BaseRecyclerAdapter.BaseViewHolder<SysNoticesData.Notice>{

        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_source)
        TextView mTvSource;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_flag)
        TextView mTvReadFlag;
        public SysNoticeViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Puts the title and content into the title and source views. create_time is parsed with
         * Long.valueOf, so a non-numeric value throws NumberFormatException; the number is then
         * formatted as "yyyy/MM/dd HH:mm:ss".
         */
        @Override
        public void convert(SysNoticesData.Notice notice, BaseRecyclerAdapter adapter, Context context, int position) {
            mTvTitle.setText(notice.getTitle());
            mTvSource.setText(notice.getContent());
            mTvTime.setText(StringUtil.transferLongToDate("yyyy/MM/dd HH:mm:ss", Long.valueOf(notice.getCreate_time())));

        }
    }
    /**
     * System back reports RESULT_OK, the same as the tv_back button.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_notification;
    }
}
