/*
 * Attaches the time, total and title TextViews of a teacher-side questionnaire row holder to views
 * found by id inside the row view, and detaches them on unbind. The constructor must run before
 * the holder's convert uses these fields, and unbind may be called only once.
 */
package com.bratano.qa.xqpt.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;

public class QuestionnaireListActivity$QuestionnaireCreateViewHolder_ViewBinding implements Unbinder {
  private QuestionnaireListActivity.QuestionnaireCreateViewHolder target;

  @UiThread
  public QuestionnaireListActivity$QuestionnaireCreateViewHolder_ViewBinding(QuestionnaireListActivity.QuestionnaireCreateViewHolder target, View source) {
    this.target = target;

    // ButterKnife's required lookups throw if the id is missing from the row view or names a view
    // of another type, so removing tv_time, tv_total or tv_title from the row layout fails when
    // the holder is built.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireListActivity.QuestionnaireCreateViewHolder target = this.target;
    // A null target means unbind already ran; target is nulled before the fields, so a second call
    // fails at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvTotal = null;
    target.mTvTitle = null;
  }
}
