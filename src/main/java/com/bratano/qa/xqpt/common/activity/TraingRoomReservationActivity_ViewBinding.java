/*
 * Binds the booking screen's six views to the activity's fields and sets up click handling on five
 * of them. Clicks on the right, back, room, time and submit views all go to the activity's single
 * OnClick, which chooses the action by view id. Each clickable view is also kept in a field of its
 * own. unbind uses those fields to remove the listeners after clearing the activity's fields, and
 * it throws if it is called twice.
 */
package com.bratano.qa.xqpt.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;

public class TraingRoomReservationActivity_ViewBinding implements Unbinder {
  private TraingRoomReservationActivity target;

  /**
   * Each of these five fields keeps one clickable view (right, back, room name, time, submit, in
   * that order) so unbind can reach it after the activity's fields are cleared.
   */
  private View view2131231417;

  private View view2131231312;

  private View view2131231453;

  private View view2131231454;

  private View view2131231416;

  @UiThread
  public TraingRoomReservationActivity_ViewBinding(TraingRoomReservationActivity target) {
    // With only the activity given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraingRoomReservationActivity_ViewBinding(final TraingRoomReservationActivity target,
      View source) {
    this.target = target;

    View view;
    // The title is bound without a click listener, so it is the only one of the six views with no
    // field of its own here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131231417 = view;
    // Each listener passes the clicked view on, so OnClick's switch on its id picks the action.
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
    view = Utils.findRequiredView(source, R.id.tv_tr_name, "field 'tvName' and method 'OnClick'");
    target.tvName = Utils.castView(view, R.id.tv_tr_name, "field 'tvName'", TextView.class);
    view2131231453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The time view is both the trigger for the date and hour pickers and where the chosen day and
    // slots are displayed.
    view = Utils.findRequiredView(source, R.id.tv_tr_time, "field 'tvTime' and method 'OnClick'");
    target.tvTime = Utils.castView(view, R.id.tv_tr_time, "field 'tvTime'", TextView.class);
    view2131231454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The submit view's clicks reach OnClick, which calls reservationTR.
    view = Utils.findRequiredView(source, R.id.tv_reservation, "field 'tvReservation' and method 'OnClick'");
    target.tvReservation = Utils.castView(view, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
    view2131231416 = view;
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
    TraingRoomReservationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the bound views.
    target.tvTitle = null;
    target.tvRight = null;
    target.tvBack = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvReservation = null;

    // Listeners are removed through the kept views, because the activity's matching fields were
    // set to null just above.
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
    view2131231312.setOnClickListener(null);
    view2131231312 = null;
    view2131231453.setOnClickListener(null);
    view2131231453 = null;
    view2131231454.setOnClickListener(null);
    view2131231454 = null;
    view2131231416.setOnClickListener(null);
    view2131231416 = null;
  }
}
