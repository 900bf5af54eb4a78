/*
 * Binds AnnouncementFragment's SwipeMenuRecyclerView field from the source view and clears it on
 * unbind. The lookup throws if rv_announcement is missing or of another type, and a second unbind
 * throws IllegalStateException.
 */
package com.bratano.qa.xqpt.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AnnouncementFragment_ViewBinding implements Unbinder {
  private AnnouncementFragment target;

  @UiThread
  public AnnouncementFragment_ViewBinding(AnnouncementFragment target, View source) {
    this.target = target;

    target.mRvAnnouncement = Utils.findRequiredViewAsType(source, R.id.rv_announcement, "field 'mRvAnnouncement'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAnnouncement = null;
  }
}
