/*
 * Binds SignDetailActivity's title, right-hand text, back button and place-info text to views
 * under a source view, which defaults to the window decor view. Back-button clicks are sent to
 * OnClick. unbind nulls those four fields and removes the listener. A second unbind throws
 * IllegalStateException because target is already null.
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

public class SignDetailActivity_ViewBinding implements Unbinder {
  private SignDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back button.
   */
  private View view2131231312;

  @UiThread
  public SignDetailActivity_ViewBinding(SignDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignDetailActivity_ViewBinding(final SignDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    // findRequiredView fails when the id is absent, so the activity's layout must contain every id
    // bound here.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'OnClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131231312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each lookup writes a separate field, so binding the place-info text last does not change the
    // result.
    target.tv_place_info = Utils.findRequiredViewAsType(source, R.id.tv_place_info, "field 'tv_place_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.tvBack = null;
    target.tv_place_info = null;

    view2131231312.setOnClickListener(null);
    view2131231312 = null;
  }
}
