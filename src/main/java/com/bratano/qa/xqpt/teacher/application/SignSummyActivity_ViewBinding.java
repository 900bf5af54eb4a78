/*
 * Binds the sign-summary screen's views to its fields, wires its two clickable text views, and
 * undoes all of it on unbind. The one-argument constructor passes the window's decor view to the
 * two-argument one as the root for every lookup. Each required lookup fails with the quoted field
 * description if its id is missing from that root. unbind may run once: it clears the target's
 * fields, then removes the listeners from the views kept in this binding's own fields.
 */
package com.bratano.qa.xqpt.teacher.application;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;

public class SignSummyActivity_ViewBinding implements Unbinder {
  private SignSummyActivity target;

  /**
   * The click-bound views are held here because unbind nulls the target's fields first and still
   * needs these views to remove their listeners.
   */
  private View tvRightView;
  private View tvBackView;

  @UiThread
  public SignSummyActivity_ViewBinding(SignSummyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignSummyActivity_ViewBinding(final SignSummyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'OnClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    // Both clickable views forward to the same target.OnClick and pass it the clicked view.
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
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignSummyActivity target = this.target;
    // target is nulled before anything is cleared, so a second unbind throws here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.tvBack = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
