/*
 * Attaches StudentLeaveHistoryActivity's back button, title, right-hand text, swipe-menu list and
 * empty-state view to views under a source view, which defaults to the window decor view.
 * Back-button clicks are sent to OnClick. unbind nulls those five fields and detaches the
 * listener. Because it clears target first, a second call throws IllegalStateException.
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

public class StudentLeaveHistoryActivity_ViewBinding implements Unbinder {
  private StudentLeaveHistoryActivity target;

  /**
   * Held so unbind can detach the listener from the back button.
   */
  private View tvBackView;

  @UiThread
  public StudentLeaveHistoryActivity_ViewBinding(StudentLeaveHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentLeaveHistoryActivity_ViewBinding(final StudentLeaveHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up untyped first because the same view is cast for tvBack and also receives the
    // listener.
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
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rv_leave = Utils.findRequiredViewAsType(source, R.id.rv_leave, "field 'rv_leave'", SwipeMenuRecyclerView.class);
    // Bound as a plain View with no cast, matching the field's View type, so any view type in the
    // layout can serve as the empty state.
    target.rl_empty_view = Utils.findRequiredView(source, R.id.rl_empty_view, "field 'rl_empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentLeaveHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rv_leave = null;
    target.rl_empty_view = null;

    // Removing the listener drops the anonymous class that holds target, so the view no longer
    // refers to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
