/*
 * Connects JobActivity to its layout. It finds the title, right, back, pager and tab views under
 * the root view and stores them in the activity. It forwards clicks on the right and back views to
 * OnClick. unbind nulls those fields and removes the two click listeners, and it throws
 * IllegalStateException if the binding was already cleared.
 */
package com.bratano.qa.xqpt.student.application;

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

public class JobActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks a binding that was already released.
   */
  private JobActivity target;

  /**
   * View found for tv_right, held so unbind can remove its listener.
   */
  private View view2131231417;

  /**
   * View found for tv_back, held for the same reason.
   */
  private View view2131231312;

  @UiThread
  public JobActivity_ViewBinding(JobActivity target) {
    // The decor view is the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobActivity_ViewBinding(final JobActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Fails with a message naming mTvRight and OnClick if the layout has no tv_right.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'OnClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131231417 = view;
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
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.tvBack = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    // Removing the listeners ends their hold on the activity, which they reach through the
    // captured target.
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
    view2131231312.setOnClickListener(null);
    view2131231312 = null;
  }
}
