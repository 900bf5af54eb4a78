/*
 * Binds the views of JobApprovalActivity to its fields and sends clicks on tv_back, tv_right and
 * ll_status to the activity's single OnClick, matching the ids in its @OnClick. The constructor
 * resolves every view under the given root and keeps the three clickable ones in its own fields.
 * unbind nulls the activity's fields, detaches those listeners and can run only once.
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

public class JobApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that null is how a repeated unbind is detected.
   */
  private JobApprovalActivity target;

  private View view2131231312;

  private View view2131231417;

  private View view2131231063;

  @UiThread
  public JobApprovalActivity_ViewBinding(JobApprovalActivity target) {
    // Defaults the root to the decor view, so ids resolve across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobApprovalActivity_ViewBinding(final JobApprovalActivity target, View source) {
    this.target = target;

    View view;
    // A missing tv_back throws here, naming both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'OnClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131231312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131231417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Typed lookups throw if the view is missing or belongs to another class, for example if
    // rv_job_approval_list were not a SwipeMenuRecyclerView.
    target.rv_job_approval_list = Utils.findRequiredViewAsType(source, R.id.rv_job_approval_list, "field 'rv_job_approval_list'", SwipeMenuRecyclerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_status, "field 'llStatus' and method 'OnClick'");
    target.llStatus = Utils.castView(view, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Needs no cast because rl_empty_view is declared as a plain View.
    target.rl_empty_view = Utils.findRequiredView(source, R.id.rl_empty_view, "field 'rl_empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    JobApprovalActivity target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rv_job_approval_list = null;
    target.tvStatus = null;
    target.llStatus = null;
    target.rl_empty_view = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    view2131231312.setOnClickListener(null);
    view2131231312 = null;
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
  }
}
