/*
 * Links JobChangeActivity's fields to views found in its layout. Clicks on the right-hand, back
 * and change-or-stop buttons reach the activity's OnClick through debounced listeners. The
 * constructor that takes only the activity binds against its window's decor view, so the content
 * view must already be set. Every field here is a required view: a missing id or a wrong type
 * fails during construction, not at first use. unbind nulls each field and removes the three click
 * listeners, and it throws if called a second time.
 */
package com.bratano.qa.xqpt.student.application;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;

public class JobChangeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind nulls it; a null value marks the binding as already cleared.
   */
  private JobChangeActivity target;

  /**
   * Only the three clickable views are kept, because unbind must detach their listeners. The plain
   * text views and the panel need no such handle.
   */
  private View tvRightView;
  private View tvBackView;
  private View tvChangeOrStopView;

  @UiThread
  public JobChangeActivity_ViewBinding(JobChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobChangeActivity_ViewBinding(final JobChangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check in one step. It is used for views
    // that take no click.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves both as the field value and as the click source. The message names both,
    // so a missing id reports each use.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'OnClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops a click that arrives right after another handled one, so a
    // fast double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'OnClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_job_name = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tv_job_name'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_internship_address = Utils.findRequiredViewAsType(source, R.id.tv_internship_address, "field 'tv_internship_address'", TextView.class);
    target.tv_out_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_out_teacher_name, "field 'tv_out_teacher_name'", TextView.class);
    target.tv_out_teacher_phone = Utils.findRequiredViewAsType(source, R.id.tv_out_teacher_phone, "field 'tv_out_teacher_phone'", TextView.class);
    // When the activity sets this view to non-clickable during a pending change, this listener no
    // longer fires.
    view = Utils.findRequiredView(source, R.id.tv_change_or_stop, "field 'tv_change_or_stop' and method 'OnClick'");
    target.tv_change_or_stop = Utils.castView(view, R.id.tv_change_or_stop, "field 'tv_change_or_stop'", TextView.class);
    tvChangeOrStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_from_cname = Utils.findRequiredViewAsType(source, R.id.tv_from_cname, "field 'tv_from_cname'", TextView.class);
    target.tv_from_name = Utils.findRequiredViewAsType(source, R.id.tv_from_name, "field 'tv_from_name'", TextView.class);
    target.tv_to_name = Utils.findRequiredViewAsType(source, R.id.tv_to_name, "field 'tv_to_name'", TextView.class);
    target.tv_to_cname = Utils.findRequiredViewAsType(source, R.id.tv_to_cname, "field 'tv_to_cname'", TextView.class);
    // The cast to RelativeLayout means the layout must declare that type under ll_change_info, or
    // the type check fails here.
    target.ll_change_info = Utils.findRequiredViewAsType(source, R.id.ll_change_info, "field 'll_change_info'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobChangeActivity target = this.target;
    // Guards against a double unbind: the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled, so the activity keeps no view references once unbound.
    target.mTvTitle = null;
    target.mTvRight = null;
    target.tvBack = null;
    target.tv_job_name = null;
    target.tv_company_name = null;
    target.tv_internship_address = null;
    target.tv_out_teacher_name = null;
    target.tv_out_teacher_phone = null;
    target.tv_change_or_stop = null;
    target.tv_from_cname = null;
    target.tv_from_name = null;
    target.tv_to_name = null;
    target.tv_to_cname = null;
    target.ll_change_info = null;

    // The listeners are removed so the views no longer reach the activity through the captured
    // target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvChangeOrStopView.setOnClickListener(null);
    tvChangeOrStopView = null;
  }
}
