/*
 * Links IntershipApprovalActivity's annotated fields to its layout's views and sends clicks on the
 * back, status and class views to its onClick method. Each clickable view's lookup also fills the
 * matching field. The views are kept so unbind can later remove their listeners. unbind may run
 * only once, and it clears the fields and listeners so the views stop referencing the activity.
 */
package com.bratano.qa.xqpt.teacher.application;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class IntershipApprovalActivity_ViewBinding implements Unbinder {
  private IntershipApprovalActivity target;

  /**
   * Only the three views that get click listeners are kept here, because unbind must detach those
   * listeners.
   */
  private View tvBackView;
  private View tvStatusView;
  private View tvClassView;

  @UiThread
  public IntershipApprovalActivity_ViewBinding(IntershipApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntershipApprovalActivity_ViewBinding(final IntershipApprovalActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has the wrong type. The quoted
    // text names the field that failed.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // Each clickable view gets its own debouncing listener. All three forward to onClick, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onClick'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    tvClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recycler view gets no click binding here; row taps are set up in the activity's
    // initList.
    target.rvSummaryApproval = Utils.findRequiredViewAsType(source, R.id.rv_internship_summary_approval, "field 'rvSummaryApproval'", SwipeMenuRecyclerView.class);
    // The empty view is bound with no type check because the activity only changes its visibility.
    target.rl_empty_view = Utils.findRequiredView(source, R.id.rl_empty_view, "field 'rl_empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IntershipApprovalActivity target = this.target;
    // A second unbind fails here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvBack = null;
    target.tvStatus = null;
    target.tvClass = null;
    target.rvSummaryApproval = null;
    target.rl_empty_view = null;

    // The listeners hold the activity through target, so removing them lets the activity be
    // collected once the views are dropped.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    tvClassView.setOnClickListener(null);
    tvClassView = null;
  }
}
