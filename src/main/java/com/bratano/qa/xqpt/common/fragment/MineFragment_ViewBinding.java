/*
 * Connects a MineFragment to the views of its inflated layout. The constructor looks up each
 * required view by id inside source, stores typed references in the fragment's fields, and sends
 * clicks from seven views (the exit text and six rows) to the fragment's single OnClick method
 * through debouncing listeners. It keeps its own references to the clickable views so that unbind
 * can detach their listeners later. The constructor needs the layout to exist already, and unbind
 * may run only once, because a second call throws.
 */
package com.bratano.qa.xqpt.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.bratano.qa.xqpt.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null, which is also how a repeated unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; of these, only the exit
   * view also has a matching field in the fragment.
   */
  private View tvExitView;
  private View llAccountSetTView;
  private View llMineView;
  private View llCleanCacheView;
  private View llCallServiceView;
  private View llNewAccountGuideView;
  private View llNewsSetView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type; the quoted text names the field in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_exit is both a field and a click target, so it is looked up once, then cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'mTvExit' and method 'OnClick'");
    target.mTvExit = Utils.castView(view, R.id.tv_exit, "field 'mTvExit'", TextView.class);
    tvExitView = view;
    // The debouncing listener stops quick repeated taps from reaching OnClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners forward to the same OnClick, so that method must tell the views
        // apart by the id of v.
        target.OnClick(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mTvStartYear = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartYear'", TextView.class);
    target.mTvLeaveYear = Utils.findRequiredViewAsType(source, R.id.tv_leave_time, "field 'mTvLeaveYear'", TextView.class);
    target.mTvService = Utils.findRequiredViewAsType(source, R.id.tv_call_service, "field 'mTvService'", TextView.class);
    target.mViewStudent = Utils.findRequiredViewAsType(source, R.id.ll_view_student, "field 'mViewStudent'", LinearLayout.class);
    target.mNotifySwitch = Utils.findRequiredViewAsType(source, R.id.switch_notification, "field 'mNotifySwitch'", EaseSwitchButton.class);
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_clean_cache, "field 'mTvCache'", TextView.class);
    target.mIvUserPic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'mIvUserPic'", ImageView.class);
    // This row and the five after it have no field in the fragment; the View is held only here so
    // that unbind can reach it.
    view = Utils.findRequiredView(source, R.id.ll_account_set_t, "method 'OnClick'");
    llAccountSetTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "method 'OnClick'");
    llMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clean_cache, "method 'OnClick'");
    llCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_service, "method 'OnClick'");
    llCallServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_account_guide, "method 'OnClick'");
    llNewAccountGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news_set, "method 'OnClick'");
    llNewsSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable while its fields are cleared, after the shared
    // field is already null.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to a view hierarchy that may be going
    // away.
    target.mTvTitle = null;
    target.mTvExit = null;
    target.mTvName = null;
    target.mTvCode = null;
    target.mTvStartYear = null;
    target.mTvLeaveYear = null;
    target.mTvService = null;
    target.mViewStudent = null;
    target.mNotifySwitch = null;
    target.mTvCache = null;
    target.mIvUserPic = null;

    // Each anonymous listener holds the fragment, so removing them stops the views from keeping
    // the fragment reachable.
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    llAccountSetTView.setOnClickListener(null);
    llAccountSetTView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
    llCleanCacheView.setOnClickListener(null);
    llCleanCacheView = null;
    llCallServiceView.setOnClickListener(null);
    llCallServiceView = null;
    llNewAccountGuideView.setOnClickListener(null);
    llNewAccountGuideView = null;
    llNewsSetView.setOnClickListener(null);
    llNewsSetView = null;
  }
}
