/*
 * Stand-in for the EaseUI kit of the Hyphenate messaging SDK (no registry serves it): the base of
 * a contact list screen. It calls the hooks the subclass fills: initView then setUpView once its
 * activity is created, refresh() whenever it is resumed or shown again.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class EaseContactListFragment extends Fragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    protected abstract void initView();

    protected abstract void setUpView();

    public abstract void refresh();
}
