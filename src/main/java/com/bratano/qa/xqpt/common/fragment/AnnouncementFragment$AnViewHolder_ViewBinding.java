/*
 * Connects an AnnouncementFragment.AnViewHolder to its row layout. The constructor looks up five
 * TextViews in the source view and stores them in the holder's fields, and unbind sets them back
 * to null and drops the holder reference.
 */
package com.bratano.qa.xqpt.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;

public class AnnouncementFragment$AnViewHolder_ViewBinding implements Unbinder {
  private AnnouncementFragment.AnViewHolder target;

  @UiThread
  public AnnouncementFragment$AnViewHolder_ViewBinding(AnnouncementFragment.AnViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not a TextView; the
    // quoted string names the field in that error.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvReadFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'mTvReadFlag'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementFragment.AnViewHolder target = this.target;
    // A second unbind call finds target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvSource = null;
    target.mTvTitle = null;
    target.mTvReadFlag = null;
    target.mTvContent = null;
  }
}
