/*
 * Attaches the time, source and title TextViews of a student-side questionnaire row holder to
 * views found by id inside the row view, and detaches them on unbind. The constructor must run
 * before the holder's convert uses these fields, and unbind may be called only once.
 */
package com.bratano.qa.xqpt.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;

public class QuestionnaireListActivity$QuestionnaireViewHolder_ViewBinding implements Unbinder {
  private QuestionnaireListActivity.QuestionnaireViewHolder target;

  @UiThread
  public QuestionnaireListActivity$QuestionnaireViewHolder_ViewBinding(QuestionnaireListActivity.QuestionnaireViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent from the row view or is not a TextView, so a
    // layout missing tv_source fails when the holder is built.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireListActivity.QuestionnaireViewHolder target = this.target;
    // A null target marks an earlier unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvSource = null;
    target.mTvTitle = null;
  }
}
