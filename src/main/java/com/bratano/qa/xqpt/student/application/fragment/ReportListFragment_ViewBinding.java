/*
 * Binds ReportListFragment's RecyclerView and its empty-state view from the fragment's view.
 * unbind can run once and nulls both fields, which leaves nothing further to release because no
 * listeners are attached here.
 */
package com.bratano.qa.xqpt.student.application.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;

public class ReportListFragment_ViewBinding implements Unbinder {
  private ReportListFragment target;

  @UiThread
  public ReportListFragment_ViewBinding(ReportListFragment target, View source) {
    this.target = target;

    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
    // The empty view is bound as a plain View because the fragment only changes its visibility.
    target.rl_empty_view = Utils.findRequiredView(source, R.id.rl_empty_view, "field 'rl_empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportListFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReport = null;
    target.rl_empty_view = null;
  }
}
