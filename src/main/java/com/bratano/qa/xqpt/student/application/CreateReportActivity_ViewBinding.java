/*
 * Connects CreateReportActivity to its layout. The constructor looks up each view by id under the
 * given root, which is the window's decor view by default, and stores it in the matching activity
 * field. It gives the back, create, type and time views a click listener that forwards to the
 * activity's OnClick. Those four views are also kept here so that unbind can detach their
 * listeners. unbind clears every activity field and listener and may run once per binding; a
 * second call throws IllegalStateException.
 */
package com.bratano.qa.xqpt.student.application;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;

public class CreateReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private CreateReportActivity target;

  /**
   * View found for tv_back, kept only so unbind can remove its listener.
   */
  private View view2131231312;

  /**
   * View found for tv_right, kept for the same reason.
   */
  private View view2131231417;

  /**
   * View found for ll_report_type, kept for the same reason.
   */
  private View view2131231051;

  /**
   * View found for ll_report_time, kept for the same reason.
   */
  private View view2131231050;

  @UiThread
  public CreateReportActivity_ViewBinding(CreateReportActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateReportActivity_ViewBinding(final CreateReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the layout has no such
    // id, rather than returning null.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'OnClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131231312 = view;
    // Each click listener passes the clicked view to OnClick, which switches on its id.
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
    view = Utils.findRequiredView(source, R.id.ll_report_type, "field 'llReportType' and method 'OnClick'");
    target.llReportType = Utils.castView(view, R.id.ll_report_type, "field 'llReportType'", LinearLayout.class);
    view2131231051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report_time, "field 'llReportTime' and method 'OnClick'");
    target.llReportTime = Utils.castView(view, R.id.ll_report_time, "field 'llReportTime'", LinearLayout.class);
    view2131231050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.tvReportType = Utils.findRequiredViewAsType(source, R.id.tv_report_type, "field 'tvReportType'", TextView.class);
    target.etWorkSummary = Utils.findRequiredViewAsType(source, R.id.et_work_summary, "field 'etWorkSummary'", EditText.class);
    target.etWorkPlan = Utils.findRequiredViewAsType(source, R.id.et_work_plan, "field 'etWorkPlan'", EditText.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llReportType = null;
    target.llReportTime = null;
    target.tvReportTime = null;
    target.tvReportType = null;
    target.etWorkSummary = null;
    target.etWorkPlan = null;
    target.etFeedback = null;

    // Detaching the listeners drops their hold on the activity, which the anonymous listeners
    // capture through target.
    view2131231312.setOnClickListener(null);
    view2131231312 = null;
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
  }
}
