/*
 * Attaches the report detail screen's title, buttons, text fields, comment container and status
 * icon to views found by id, and routes clicks on the right-hand and back buttons to the
 * activity's single OnClick method. The activity reads and writes these fields in initView and
 * setUI, so binding must finish before those run. unbind clears every field and both listeners,
 * and may be called only once.
 */
package com.bratano.qa.xqpt.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;

public class ReportInfoActivity_ViewBinding implements Unbinder {
  private ReportInfoActivity target;

  private View tvRightView;

  private View tvBackView;

  @UiThread
  public ReportInfoActivity_ViewBinding(ReportInfoActivity target) {
    // Binds against the decor view, so the activity's content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportInfoActivity_ViewBinding(final ReportInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup both fills tvRight and supplies the view that gets the click listener. castView
    // throws if tv_right is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'OnClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Both buttons feed the same OnClick, which tells them apart by view id. Debouncing drops a
    // repeat click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'OnClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // A missing id or wrong view type for any of these throws here, before initView can use the
    // fields.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_act = Utils.findRequiredViewAsType(source, R.id.tv_act, "field 'tv_act'", TextView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_work_summary = Utils.findRequiredViewAsType(source, R.id.tv_work_summary, "field 'tv_work_summary'", TextView.class);
    target.tv_work_plan = Utils.findRequiredViewAsType(source, R.id.tv_work_plan, "field 'tv_work_plan'", TextView.class);
    target.tv_work_feedback = Utils.findRequiredViewAsType(source, R.id.tv_work_feedback, "field 'tv_work_feedback'", TextView.class);
    target.tv_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws rather than touching the
    // cleared views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvBack = null;
    target.tv_name = null;
    target.tv_act = null;
    target.tv_class_name = null;
    target.tv_work_summary = null;
    target.tv_work_plan = null;
    target.tv_work_feedback = null;
    target.tv_comment_content = null;
    target.ll_comment = null;
    target.iv_status = null;

    // Both clicked views were kept only so their listeners can be removed here. After this, taps
    // cannot reach the unbound activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
