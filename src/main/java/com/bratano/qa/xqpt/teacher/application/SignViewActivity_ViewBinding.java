/*
 * Binds the views of a SignViewActivity layout into the activity's fields and sends clicks on five
 * of them to the activity's one onClick method. The constructor looks up each view by id under a
 * root view and casts it to the field's type. For each clickable view it also keeps its own
 * reference, so that unbind can later detach the listener. unbind may run once; after it the
 * activity's bound fields are null and the five listeners are removed.
 */
package com.bratano.qa.xqpt.teacher.application;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.bratano.qa.xqpt.R;

public class SignViewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private SignViewActivity target;

  /**
   * Clickable views are held here apart from the activity's fields, because unbind nulls the
   * activity fields first and still needs these references to clear the listeners.
   */
  private View tvBackView;

  private View llClassView;

  private View llSignTimeView;

  private View tvAllView;

  private View llTypeView;

  @UiThread
  public SignViewActivity_ViewBinding(SignViewActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignViewActivity_ViewBinding(final SignViewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The required lookup throws, with a message naming the field and method, when the id is
    // absent from the layout, rather than returning null.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops clicks that come in quick succession. All five clickable views
    // call the same target.onClick, so that method has to branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_sign, "field 'mPieChart'", PieChart.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onClick'");
    target.llClass = Utils.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    llClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_time, "field 'llSignTime' and method 'onClick'");
    target.llSignTime = Utils.castView(view, R.id.ll_sign_time, "field 'llSignTime'", LinearLayout.class);
    llSignTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onClick'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // v1 and v2 are bound as plain View with no cast, so any view type under those ids is
    // accepted.
    target.v1 = Utils.findRequiredView(source, R.id.v_v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v_v2, "field 'v2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SignViewActivity target = this.target;
    // A second unbind call lands here, because the first one cleared target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvBack = null;
    target.mPieChart = null;
    target.tvClass = null;
    target.tvSignTime = null;
    target.llClass = null;
    target.llSignTime = null;
    target.tvAll = null;
    target.llType = null;
    target.tvType = null;
    target.v1 = null;
    target.v2 = null;

    // The listeners are removed through this class's own references, since the matching activity
    // fields were already nulled above.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llClassView.setOnClickListener(null);
    llClassView = null;
    llSignTimeView.setOnClickListener(null);
    llSignTimeView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
  }
}
