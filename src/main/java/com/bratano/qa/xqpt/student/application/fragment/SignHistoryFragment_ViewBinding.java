/*
 * Binds the sign-history fragment's list view and empty-state view into its fields from the root
 * view, and nulls them again on unbind. Construction must happen on the UI thread, and each
 * binding can be unbound only once.
 */
package com.bratano.qa.xqpt.student.application.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SignHistoryFragment_ViewBinding implements Unbinder {
  private SignHistoryFragment target;

  @UiThread
  public SignHistoryFragment_ViewBinding(SignHistoryFragment target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, if the layout has no view with this id, so the
    // fragment never holds a null here after binding.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_sign_history, "field 'rvHistory'", SwipeMenuRecyclerView.class);
    target.rl_empty_view = Utils.findRequiredView(source, R.id.rl_empty_view, "field 'rl_empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SignHistoryFragment target = this.target;
    // Clearing target first makes a second unbind call land here and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.rl_empty_view = null;
  }
}
