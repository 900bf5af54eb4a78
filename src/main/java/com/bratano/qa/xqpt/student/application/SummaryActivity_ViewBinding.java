/*
 * Connects a SummaryActivity's title, two content EditTexts and three clickable text views (right,
 * back, push) to the views in its layout, and unbind undoes that work. Butter Knife's lookups
 * throw if an id is missing or the view has the wrong type. All three clickable views send their
 * clicks to the activity's single OnClick method, which gets the tapped view. unbind can run only
 * once. It nulls every bound field and detaches the listeners.
 */
package com.bratano.qa.xqpt.student.application;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;

public class SummaryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. A null value marks the binding as already cleared.
   */
  private SummaryActivity target;

  /**
   * Keeps the tv_right view so that unbind can remove its click listener.
   */
  private View view2131231417;

  private View view2131231312;

  private View view2131231407;

  @UiThread
  public SummaryActivity_ViewBinding(SummaryActivity target) {
    // Searches from the window's decor view, so the whole window is covered. The content view must
    // already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SummaryActivity_ViewBinding(final SummaryActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A single lookup serves both the field and the click wiring, so the view is found once and
    // then cast separately.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131231417 = view;
    // The debouncing listener drops rapid repeat taps before passing the view to OnClick.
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
    // The EditTexts get no listeners, so unbind only has to null their fields.
    target.etSummyContent0 = Utils.findRequiredViewAsType(source, R.id.et_summary_content0, "field 'etSummyContent0'", EditText.class);
    target.etSummyContent1 = Utils.findRequiredViewAsType(source, R.id.et_summary_content1, "field 'etSummyContent1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_push, "field 'tvPush' and method 'OnClick'");
    target.tvPush = Utils.castView(view, R.id.tv_push, "field 'tvPush'", TextView.class);
    view2131231407 = view;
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
    SummaryActivity target = this.target;
    // A second unbind fails here with a clear message instead of working on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvBack = null;
    target.etSummyContent0 = null;
    target.etSummyContent1 = null;
    target.tvPush = null;

    // Removing the listeners means these views no longer keep references to the activity through
    // the anonymous listeners.
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
    view2131231312.setOnClickListener(null);
    view2131231312 = null;
    view2131231407.setOnClickListener(null);
    view2131231407 = null;
  }
}
