package com.bratano.qa.xqpt.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratano.qa.xqpt.R;
import com.yyydjk.library.BannerLayout;

public class IndexFragment_ViewBinding implements Unbinder {
	private IndexFragment target;

	private View rl1View;
	private View rl2View;

	@UiThread
	public IndexFragment_ViewBinding(final IndexFragment target, View source) {
		this.target = target;

		target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerLayout.class);
		target.mTvRound1 = Utils.findRequiredViewAsType(source, R.id.tv_round_1, "field 'mTvRound1'", TextView.class);
		target.mTvRound2 = Utils.findRequiredViewAsType(source, R.id.tv_round_2, "field 'mTvRound2'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.rl_1, "method 'OnClick'");
		rl1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_2, "method 'OnClick'");
		rl2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		IndexFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mBanner = null;
		target.mTvRound1 = null;
		target.mTvRound2 = null;

		rl1View.setOnClickListener(null);
		rl1View = null;
		rl2View.setOnClickListener(null);
		rl2View = null;
	}
}
