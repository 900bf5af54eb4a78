/*
 * Links ApprovalActivity's annotated view fields to views in its layout and sends clicks on the
 * back and submit views to its OnClick method. The one-argument constructor searches the
 * activity's decor view. unbind may be called only once; it clears the fields and listeners so the
 * views no longer reach the activity.
 */
package com.bratano.qa.xqpt.teacher.application;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;

public class ApprovalActivity_ViewBinding implements Unbinder {
  private ApprovalActivity target;

  /**
   * These are kept only so unbind can remove the click listeners installed here.
   */
  private View tvBackView;
  private View tvPutView;

  @UiThread
  public ApprovalActivity_ViewBinding(ApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalActivity_ViewBinding(final ApprovalActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has the wrong type. The quoted text
    // names the field, so the error shows which binding failed.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'OnClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous click has
    // finished dispatching, so a quick double tap on submit calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etApprovalMark = Utils.findRequiredViewAsType(source, R.id.et_approval_mark, "field 'etApprovalMark'", EditText.class);
    target.etApprovalContent = Utils.findRequiredViewAsType(source, R.id.et_approval_content, "field 'etApprovalContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_put, "field 'tv_put' and method 'OnClick'");
    target.tv_put = Utils.castView(view, R.id.tv_put, "field 'tv_put'", TextView.class);
    tvPutView = view;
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
    ApprovalActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvBack = null;
    target.etApprovalMark = null;
    target.etApprovalContent = null;
    target.tv_put = null;

    // The listeners hold the activity through target, so they are removed before the references
    // are dropped.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvPutView.setOnClickListener(null);
    tvPutView = null;
  }
}
