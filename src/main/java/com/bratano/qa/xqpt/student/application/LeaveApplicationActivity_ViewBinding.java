/*
 * Connects the activity's fields to the views in its layout and routes clicks on six of them to
 * the activity's OnClick. The constructor looks up each view by id, casts it to the field's type
 * and stores it in the activity. Clickable views are also kept here so unbind can detach their
 * listeners. unbind clears every field and listener, and after that the binding cannot be used
 * again.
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

public class LeaveApplicationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private LeaveApplicationActivity target;

  /**
   * Clickable views, kept so unbind can remove the listeners set in the constructor.
   */
  private View tvRightView;
  private View tvBackView;
  private View llLeaveTypeView;
  private View llLeaveStartTimeView;
  private View llLeaveEndTimeView;
  private View tvPushView;

  @UiThread
  public LeaveApplicationActivity_ViewBinding(LeaveApplicationActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveApplicationActivity_ViewBinding(final LeaveApplicationActivity target,
                                              View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from the layout or the view has another
    // type, and names the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each clickable view is found once as a plain View, cast for the field, then given a
    // listener, so the same object serves both.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops a click that comes right after another before it reaches
    // OnClick. Each listener passes the clicked view so OnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'OnClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leave_type, "field 'llLeavaType' and method 'OnClick'");
    target.llLeavaType = Utils.castView(view, R.id.ll_leave_type, "field 'llLeavaType'", LinearLayout.class);
    llLeaveTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leave_start_time, "field 'llLeavaStartTime' and method 'OnClick'");
    target.llLeavaStartTime = Utils.castView(view, R.id.ll_leave_start_time, "field 'llLeavaStartTime'", LinearLayout.class);
    llLeaveStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leave_end_time, "field 'llLeavaEndTime' and method 'OnClick'");
    target.llLeavaEndTime = Utils.castView(view, R.id.ll_leave_end_time, "field 'llLeavaEndTime'", LinearLayout.class);
    llLeaveEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // These views only show or take text and get no listener.
    target.tvLeaveType = Utils.findRequiredViewAsType(source, R.id.tv_leave_type, "field 'tvLeaveType'", TextView.class);
    target.tvLeaveStartTime = Utils.findRequiredViewAsType(source, R.id.tv_leave_start_time, "field 'tvLeaveStartTime'", TextView.class);
    target.tvLeaveEndTime = Utils.findRequiredViewAsType(source, R.id.tv_leave_end_time, "field 'tvLeaveEndTime'", TextView.class);
    target.tvLeaveDuration = Utils.findRequiredViewAsType(source, R.id.tv_leave_duration, "field 'tvLeaveDuration'", TextView.class);
    target.etLeaveContent = Utils.findRequiredViewAsType(source, R.id.et_leave_content, "field 'etLeaveContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_push, "field 'tv_push' and method 'OnClick'");
    target.tv_push = Utils.castView(view, R.id.tv_push, "field 'tv_push'", TextView.class);
    tvPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local so the field can be cleared first and the local then used to
    // null the activity's view fields.
    LeaveApplicationActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvBack = null;
    target.llLeavaType = null;
    target.llLeavaStartTime = null;
    target.llLeavaEndTime = null;
    target.tvLeaveType = null;
    target.tvLeaveStartTime = null;
    target.tvLeaveEndTime = null;
    target.tvLeaveDuration = null;
    target.etLeaveContent = null;
    target.tv_push = null;

    // The listener objects hold the activity. Removing them stops the views from keeping the
    // activity reachable.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llLeaveTypeView.setOnClickListener(null);
    llLeaveTypeView = null;
    llLeaveStartTimeView.setOnClickListener(null);
    llLeaveStartTimeView = null;
    llLeaveEndTimeView.setOnClickListener(null);
    llLeaveEndTimeView = null;
    tvPushView.setOnClickListener(null);
    tvPushView = null;
  }
}
