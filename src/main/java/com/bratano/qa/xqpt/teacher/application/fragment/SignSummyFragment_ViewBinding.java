/*
 * Binds the sign-summary list and the empty-state view by id when the layout is attached, and
 * clears them on unbind. A missing id makes findRequiredView throw, and calling unbind a second
 * time throws IllegalStateException because target is already null.
 */
package com.bratano.qa.xqpt.teacher.application.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;

public class SignSummyFragment_ViewBinding implements Unbinder {
  private SignSummyFragment target;

  @UiThread
  public SignSummyFragment_ViewBinding(SignSummyFragment target, View source) {
    this.target = target;

    target.rv_sign_summary = Utils.findRequiredViewAsType(source, R.id.rv_sign_summary, "field 'rv_sign_summary'", RecyclerView.class);
    target.rl_empty_view = Utils.findRequiredView(source, R.id.rl_empty_view, "field 'rl_empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SignSummyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_sign_summary = null;
    target.rl_empty_view = null;
  }
}
