/*
 * Wires ContactFragment's views from the inflated source. Six fields are looked up by id, and
 * clicks on tv_right and tv_notification are routed to OnClick through debouncing listeners.
 * unbind clears the six fields, detaches both listeners, forgets the target and refuses a second
 * call.
 */
package com.bratano.qa.xqpt.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  /**
   * Holds the tv_right view so unbind can detach its click listener; the next field does the same
   * for tv_notification.
   */
  private View view2131231417;

  private View view2131231398;

  @UiThread
  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // tv_right is both a field and a click source, so it is found once as a plain View, cast for
    // the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'OnClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131231417 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mMsgItem = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'mMsgItem'", TextView.class);
    // tv_notification has no field; it is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.tv_notification, "method 'OnClick'");
    view2131231398 = view;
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
    ContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mLlContent = null;
    target.mMsgItem = null;

    // Removing the listeners drops their reference to target, so the views no longer call into the
    // fragment.
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
    view2131231398.setOnClickListener(null);
    view2131231398 = null;
  }
}
