/*
 * Links JobApprovalListActivity's view fields to views found in the layout. Clicks on the back and
 * right-hand title buttons go to the activity's OnClick through debounced listeners. The
 * one-argument constructor binds against the window's decor view. unbind clears every field and
 * listener and may run only once.
 */
package com.bratano.qa.xqpt.student.application;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class JobApprovalListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private JobApprovalListActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners. The title and list
   * views need no such handle.
   */
  private View tvBackView;
  private View tvRightView;

  @UiThread
  public JobApprovalListActivity_ViewBinding(JobApprovalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobApprovalListActivity_ViewBinding(final JobApprovalListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is absent from the layout. The message names both
    // the field and the click method for that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'OnClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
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
    // The cast to SwipeMenuRecyclerView means the layout must declare that widget type under this
    // id.
    target.rv_job_approval_list = Utils.findRequiredViewAsType(source, R.id.rv_job_approval_list, "field 'rv_job_approval_list'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobApprovalListActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rv_job_approval_list = null;

    // Removing the listeners drops their reference to the activity held through the captured
    // target.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
