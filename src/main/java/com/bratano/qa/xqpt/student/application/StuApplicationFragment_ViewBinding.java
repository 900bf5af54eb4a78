/*
 * Binds StuApplicationFragment's RecyclerView and sign layout to views under a source view that
 * the caller supplies, and sends clicks on the sign layout to the fragment's Click. unbind nulls
 * both fields and removes the listener. It works once, then throws IllegalStateException because
 * target has been cleared.
 */
package com.bratano.qa.xqpt.student.application;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;

public class StuApplicationFragment_ViewBinding implements Unbinder {
  private StuApplicationFragment target;

  /**
   * Retained so unbind can remove the listener from the sign layout.
   */
  private View llSignView;

  @UiThread
  public StuApplicationFragment_ViewBinding(final StuApplicationFragment target, View source) {
    this.target = target;

    View view;
    target.rvApplication = Utils.findRequiredViewAsType(source, R.id.rv_application, "field 'rvApplication'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'Click'");
    target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    llSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Click takes no parameter, so the clicked view p0 is not passed on.
        target.Click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StuApplicationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvApplication = null;
    target.llSign = null;

    llSignView.setOnClickListener(null);
    llSignView = null;
  }
}
