/*
 * Wires SignActivity's bottom navigation bar, title, right-hand text and back button to views
 * found under a source view, and sends back-button clicks to the activity's OnClick. The
 * one-argument constructor uses the window's decor view as the source. unbind clears every
 * assigned field and detaches the listener. It can run only once, because a second call finds
 * target null and throws.
 */
package com.bratano.qa.xqpt.student.application;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bratano.qa.xqpt.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * Holds the back-button view so unbind can remove its click listener.
   */
  private View view2131231312;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.barSign = Utils.findRequiredViewAsType(source, R.id.bar_sign, "field 'barSign'", BottomNavigationBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    // The back button is looked up once without a type, then cast for tvBack, and the same view
    // also receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'OnClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131231312 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so OnClick
    // is not run twice for a double tap.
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
    SignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.barSign = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.tvBack = null;

    view2131231312.setOnClickListener(null);
    view2131231312 = null;
  }
}
