/*
 * Connects SystemNotificationActivity to its layout. It finds the title, back, right, bottom-bar
 * and recycler views and stores them in the activity's fields. It also sends clicks from the back,
 * right, read and delete views to the activity's OnClick. unbind nulls those fields and detaches
 * the four listeners, and it can run only once.
 */
package com.bratano.qa.xqpt.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SystemNotificationActivity_ViewBinding implements Unbinder {
  private SystemNotificationActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners; the read and
   * delete views have no matching field in the activity.
   */
  private View tvBackView;

  private View tvRightView;

  private View tvReadView;

  private View tvDelView;

  @UiThread
  public SystemNotificationActivity_ViewBinding(SystemNotificationActivity target) {
    // With no source given, the window's decor view is the root, so ids are searched across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNotificationActivity_ViewBinding(final SystemNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The untyped view gets the listener, while castView stores a TextView in the field and throws
    // if the type is different.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'OnClick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'OnClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mLlNotices = Utils.findRequiredViewAsType(source, R.id.ll_notices, "field 'mLlNotices'", LinearLayout.class);
    target.mRvSystemNotification = Utils.findRequiredViewAsType(source, R.id.rv_notices, "field 'mRvSystemNotification'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_read, "method 'OnClick'");
    tvReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'OnClick'");
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNotificationActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBack = null;
    target.mTvRight = null;
    target.mLlNotices = null;
    target.mRvSystemNotification = null;

    // Detaching the listeners removes the anonymous objects that still refer to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvReadView.setOnClickListener(null);
    tvReadView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
