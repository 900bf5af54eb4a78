/*
 * Stand-in for MPAndroidChart (no registry here serves it): the chart's description; the setting is only
 * stored.
 */
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
