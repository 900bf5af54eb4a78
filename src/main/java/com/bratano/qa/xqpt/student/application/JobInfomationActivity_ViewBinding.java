/*
 * Wires JobInfomationActivity's views and clicks. The constructor looks up each required view
 * under the given root and assigns it to the activity's field. The three clickable views also get
 * listeners that forward to the activity's OnClick. unbind reverses all of this and may run only
 * once.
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

public class JobInfomationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind clears it, which is how a second unbind is detected.
   */
  private JobInfomationActivity target;

  /**
   * Clickable views are kept in fields so unbind can detach their listeners.
   */
  private View view2131231417;

  private View view2131231312;

  private View view2131231307;

  @UiThread
  public JobInfomationActivity_ViewBinding(JobInfomationActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobInfomationActivity_ViewBinding(final JobInfomationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'OnClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131231417 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after the previous one; the flag is shared by every such listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'OnClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131231312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_job_name = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tv_job_name'", TextView.class);
    target.tv_recruitment_number = Utils.findRequiredViewAsType(source, R.id.tv_recruitment_number, "field 'tv_recruitment_number'", TextView.class);
    target.tv_wages = Utils.findRequiredViewAsType(source, R.id.tv_wages, "field 'tv_wages'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_professional_requirements = Utils.findRequiredViewAsType(source, R.id.tv_professional_requirements, "field 'tv_professional_requirements'", TextView.class);
    target.tv_internship_address = Utils.findRequiredViewAsType(source, R.id.tv_internship_address, "field 'tv_internship_address'", TextView.class);
    target.tv_total_address = Utils.findRequiredViewAsType(source, R.id.tv_total_address, "field 'tv_total_address'", TextView.class);
    target.tv_out_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_out_teacher_name, "field 'tv_out_teacher_name'", TextView.class);
    target.tv_out_teacher_phone = Utils.findRequiredViewAsType(source, R.id.tv_out_teacher_phone, "field 'tv_out_teacher_phone'", TextView.class);
    target.tv_application_deadline = Utils.findRequiredViewAsType(source, R.id.tv_application_deadline, "field 'tv_application_deadline'", TextView.class);
    // The apply button is bound last, and its listener is the one that triggers the network posts.
    view = Utils.findRequiredView(source, R.id.tv_applicate, "field 'tv_applicate' and method 'OnClick'");
    target.tv_applicate = Utils.castView(view, R.id.tv_applicate, "field 'tv_applicate'", TextView.class);
    view2131231307 = view;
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
    JobInfomationActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.tvBack = null;
    target.tv_job_name = null;
    target.tv_recruitment_number = null;
    target.tv_wages = null;
    target.tv_company_name = null;
    target.tv_professional_requirements = null;
    target.tv_internship_address = null;
    target.tv_total_address = null;
    target.tv_out_teacher_name = null;
    target.tv_out_teacher_phone = null;
    target.tv_application_deadline = null;
    target.tv_applicate = null;

    // Removing the listeners stops the views from holding the activity through them.
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
    view2131231312.setOnClickListener(null);
    view2131231312 = null;
    view2131231307.setOnClickListener(null);
    view2131231307 = null;
  }
}
