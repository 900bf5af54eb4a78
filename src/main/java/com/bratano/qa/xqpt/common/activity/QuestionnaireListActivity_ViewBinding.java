/*
 * Attaches the title, back button and swipe recycler view of the questionnaire list screen, and
 * routes back-button clicks to the activity's OnClick. The activity's initView relies on these
 * fields being set. unbind clears them and the click listener, and may run only once.
 */
package com.bratano.qa.xqpt.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class QuestionnaireListActivity_ViewBinding implements Unbinder {
  private QuestionnaireListActivity target;

  private View tvBackView;

  @UiThread
  public QuestionnaireListActivity_ViewBinding(QuestionnaireListActivity target) {
    // Binds against the window's decor view, so the content view must already be set. Otherwise
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionnaireListActivity_ViewBinding(final QuestionnaireListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'OnClick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    // The clicked view is kept so unbind can remove its listener.
    tvBackView = view;
    // The debouncing listener forwards to OnClick and drops a repeat click that arrives before the
    // first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mRvQuestionnaire = Utils.findRequiredViewAsType(source, R.id.list_questionnaire, "field 'mRvQuestionnaire'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBack = null;
    target.mRvQuestionnaire = null;

    // Detaching the listener stops clicks after unbind from reaching an activity whose fields are
    // now null.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
