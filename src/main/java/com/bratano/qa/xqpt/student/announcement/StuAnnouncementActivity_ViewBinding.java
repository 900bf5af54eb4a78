/*
 * Ties the activity's title and back views to the layout and sends back-view clicks to its OnClick
 * handler. Construction looks up each view by id and fails if a required one is missing. It keeps
 * the back view in view7f080250 so that unbind can detach its listener. unbind clears those
 * references and may run only once.
 */
package com.bratano.qa.xqpt.student.announcement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;

public class StuAnnouncementActivity_ViewBinding implements Unbinder {
  private StuAnnouncementActivity target;

  private View view7f080250;

  @UiThread
  public StuAnnouncementActivity_ViewBinding(StuAnnouncementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuAnnouncementActivity_ViewBinding(final StuAnnouncementActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'OnClick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    view7f080250 = view;
    // A debouncing listener drops rapid repeat taps instead of passing each one to OnClick.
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
    StuAnnouncementActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBack = null;

    view7f080250.setOnClickListener(null);
    view7f080250 = null;
  }
}
