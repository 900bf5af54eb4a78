/*
 * Binds UpcomingActivity's RecyclerView, title, right and back text views, and empty-state view,
 * and routes back-button clicks to the activity's OnClick. unbind can run once: it nulls every
 * field and removes the single listener.
 */
package com.bratano.qa.xqpt.student.application;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;

public class UpcomingActivity_ViewBinding implements Unbinder {
  private UpcomingActivity target;

  /**
   * The tv_back view is kept so that unbind can detach its click listener.
   */
  private View view2131231312;

  @UiThread
  public UpcomingActivity_ViewBinding(UpcomingActivity target) {
    // Uses the decor view as the lookup root. The content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpcomingActivity_ViewBinding(final UpcomingActivity target, View source) {
    this.target = target;

    View view;
    target.rvUpcoming = Utils.findRequiredViewAsType(source, R.id.rv_upcoming, "field 'rvUpcoming'", RecyclerView.class);
    // The back view is found once, used for the field and also given a debounced listener that
    // calls OnClick.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'OnClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131231312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // rl_empty_view is bound as a plain View with no cast, because the activity only toggles its
    // visibility.
    target.rl_empty_view = Utils.findRequiredView(source, R.id.rl_empty_view, "field 'rl_empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UpcomingActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUpcoming = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rl_empty_view = null;

    // Detaching the listener stops the back view from keeping the activity alive through it.
    view2131231312.setOnClickListener(null);
    view2131231312 = null;
  }
}
