/*
 * Binds the fragment's list and empty-state views by id when its layout is attached, and nulls
 * those fields again on unbind. findRequiredView throws if either id is missing from the layout.
 */
package com.bratano.qa.xqpt.teacher.application.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ReportApprovalFragment_ViewBinding implements Unbinder {
  private ReportApprovalFragment target;

  @UiThread
  public ReportApprovalFragment_ViewBinding(ReportApprovalFragment target, View source) {
    this.target = target;

    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", SwipeMenuRecyclerView.class);
    target.rl_empty_view = Utils.findRequiredView(source, R.id.rl_empty_view, "field 'rl_empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportApprovalFragment target = this.target;
    // unbind works once: target is nulled here, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReport = null;
    target.rl_empty_view = null;
  }
}
