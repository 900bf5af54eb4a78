package com.bratano.qa.xqpt.view;

import android.support.v4.app.Fragment;

/**
 * One tab of a pager: its fragment and the string resource of its name.
 */
public class TabItemView {
    private final Fragment fragment;
    /**
     * A string resource id, not text; resolve it with getString.
     */
    private final int nameResource;

    public TabItemView(Fragment fragment, int nameResource) {
        this.fragment = fragment;
        this.nameResource = nameResource;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public int getNameResource() {
        return nameResource;
    }
}
