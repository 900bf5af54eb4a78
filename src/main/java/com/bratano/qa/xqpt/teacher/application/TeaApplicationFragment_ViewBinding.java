/*
 * Binds the fragment's single RecyclerView field from the root view it is given, and clears that
 * field on unbind. There is only the two-argument constructor, so the caller must pass the
 * inflated view. A second unbind throws.
 */
package com.bratano.qa.xqpt.teacher.application;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;

public class TeaApplicationFragment_ViewBinding implements Unbinder {
  private TeaApplicationFragment target;

  @UiThread
  public TeaApplicationFragment_ViewBinding(TeaApplicationFragment target, View source) {
    this.target = target;

    target.rvApplication = Utils.findRequiredViewAsType(source, R.id.rv_application, "field 'rvApplication'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaApplicationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field makes a repeated call fail at the check above.
    this.target = null;

    target.rvApplication = null;
  }
}
