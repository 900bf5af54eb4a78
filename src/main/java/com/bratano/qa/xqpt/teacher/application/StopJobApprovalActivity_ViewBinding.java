/*
 * Fills StopJobApprovalActivity's seven bound fields from a root view and sends clicks on the
 * back, right and status views to the activity's OnClick. The constructor keeps those three
 * clickable views in its own fields, so unbind can detach their listeners after the activity
 * fields are nulled. unbind may be called only once.
 */
package com.bratano.qa.xqpt.teacher.application;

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

public class StopJobApprovalActivity_ViewBinding implements Unbinder {
  private StopJobApprovalActivity target;

  private View tvBackView;

  private View tvRightView;

  private View tvStatusView;

  @UiThread
  public StopJobApprovalActivity_ViewBinding(StopJobApprovalActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StopJobApprovalActivity_ViewBinding(final StopJobApprovalActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes this throw, with a message naming both the field and the OnClick method.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'OnClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // Debounced listener. All three clickable views share OnClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'OnClick'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rv_stop_job__list = Utils.findRequiredViewAsType(source, R.id.rv_stop_job__list, "field 'rv_stop_job__list'", SwipeMenuRecyclerView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    // Bound as a plain View, because the activity only toggles its visibility.
    target.rl_empty_view = Utils.findRequiredView(source, R.id.rl_empty_view, "field 'rl_empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StopJobApprovalActivity target = this.target;
    // A repeated unbind fails here, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvStatus = null;
    target.rv_stop_job__list = null;
    target.llStatus = null;
    target.rl_empty_view = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
  }
}
