/*
 * Fills the four text fields of a SysNoticeViewHolder from a notice row view and clears them again
 * on unbind, following ButterKnife's Unbinder contract.
 */
package com.bratano.qa.xqpt.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;

public class SystemNotificationActivity$SysNoticeViewHolder_ViewBinding implements Unbinder {
  private SystemNotificationActivity.SysNoticeViewHolder target;

  @UiThread
  public SystemNotificationActivity$SysNoticeViewHolder_ViewBinding(SystemNotificationActivity.SysNoticeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type; the
    // quoted string names the field in that error.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvReadFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'mTvReadFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNotificationActivity.SysNoticeViewHolder target = this.target;
    // unbind works once. It nulls target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvSource = null;
    target.mTvTitle = null;
    target.mTvReadFlag = null;
  }
}
