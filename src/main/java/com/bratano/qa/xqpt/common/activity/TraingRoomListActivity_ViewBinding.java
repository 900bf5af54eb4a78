/*
 * Binds the list screen's four views to the activity's fields and sends clicks on the back view to
 * the activity's OnClick. unbind reverses this: it clears the fields, detaches the back view's
 * listener, and throws if it is called a second time.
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TraingRoomListActivity_ViewBinding implements Unbinder {
  private TraingRoomListActivity target;

  /**
   * Keeps the back view after its field is cleared, so unbind can still remove the listener.
   */
  private View view2131231312;

  @UiThread
  public TraingRoomListActivity_ViewBinding(TraingRoomListActivity target) {
    // With only the activity given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraingRoomListActivity_ViewBinding(final TraingRoomListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error Butter Knife raises when the view is
    // missing or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'OnClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131231312 = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rvTr = Utils.findRequiredViewAsType(source, R.id.rv_tr, "field 'rvTr'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraingRoomListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvBack = null;
    target.rvTr = null;

    // The listener is removed through the kept view because target.tvBack has already been set to
    // null.
    view2131231312.setOnClickListener(null);
    view2131231312 = null;
  }
}
