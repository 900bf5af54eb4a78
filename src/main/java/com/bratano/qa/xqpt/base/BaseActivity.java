package com.bratano.qa.xqpt.base;

import android.os.Bundle;

/**
 * Sets the layout, binds the views, then calls initView.
 */
public abstract class BaseActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass runs first, so the layout is set and views bound before initView runs.
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
    }

    protected abstract void initView(Bundle savedInstanceState);
}
