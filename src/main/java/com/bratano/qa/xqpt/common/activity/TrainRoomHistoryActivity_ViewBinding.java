/*
 * Connects TrainRoomHistoryActivity to its layout. It stores the title, right, back and recycler
 * views in the activity's fields and sends back clicks to the activity's OnClick. unbind clears
 * those fields and the listener, and it can run only once.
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

public class TrainRoomHistoryActivity_ViewBinding implements Unbinder {
  private TrainRoomHistoryActivity target;

  private View tvBackView;

  @UiThread
  public TrainRoomHistoryActivity_ViewBinding(TrainRoomHistoryActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainRoomHistoryActivity_ViewBinding(final TrainRoomHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The back view is found untyped so that it can take the click listener; castView then stores
    // it as a TextView and throws if the type is different.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'OnClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rv_tr_history = Utils.findRequiredViewAsType(source, R.id.rv_tr_history, "field 'rv_tr_history'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainRoomHistoryActivity target = this.target;
    // Throws if unbind runs again after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvBack = null;
    target.rv_tr_history = null;

    // Removing the listener drops the last reference from the back view to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
