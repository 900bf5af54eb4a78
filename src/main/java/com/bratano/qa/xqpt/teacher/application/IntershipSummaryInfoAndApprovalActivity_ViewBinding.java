/*
 * Binds the views of IntershipSummaryInfoAndApprovalActivity to its fields and sends clicks on
 * tv_back, tv_right and tv_approval to the activity's single OnClick, then undoes both in unbind.
 * The constructor looks up each required view under the given root and stores it in the target. It
 * also keeps the three clickable views in its own fields so unbind can detach their listeners.
 * unbind works once per binding; a second call throws.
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

public class IntershipSummaryInfoAndApprovalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private IntershipSummaryInfoAndApprovalActivity target;

  private View view2131231312;

  private View view2131231417;

  private View view2131231309;

  @UiThread
  public IntershipSummaryInfoAndApprovalActivity_ViewBinding(IntershipSummaryInfoAndApprovalActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout; the ids are found only if the content view is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntershipSummaryInfoAndApprovalActivity_ViewBinding(final IntershipSummaryInfoAndApprovalActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout missing any of these views fails
    // during binding rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'OnClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131231312 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a rapid double tap reaches OnClick once.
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
    target.tv_summary_content = Utils.findRequiredViewAsType(source, R.id.tv_summary_content, "field 'tv_summary_content'", TextView.class);
    // Bound as a TextView; castView only checks that the view is a TextView, which an EditText
    // also is.
    target.et_summary_approval_content = Utils.findRequiredViewAsType(source, R.id.et_summary_approval_content, "field 'et_summary_approval_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_approval, "field 'tv_approval' and method 'OnClick'");
    target.tv_approval = Utils.castView(view, R.id.tv_approval, "field 'tv_approval'", TextView.class);
    view2131231309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_student_info = Utils.findRequiredViewAsType(source, R.id.tv_student_info, "field 'tv_student_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntershipSummaryInfoAndApprovalActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind fail here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tv_summary_content = null;
    target.et_summary_approval_content = null;
    target.tv_approval = null;
    target.tv_student_info = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view2131231312.setOnClickListener(null);
    view2131231312 = null;
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
    view2131231309.setOnClickListener(null);
    view2131231309 = null;
  }
}
