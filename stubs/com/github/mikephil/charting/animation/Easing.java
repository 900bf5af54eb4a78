/*
 * Stand-in for MPAndroidChart (no registry here serves it): the easing kinds of an animation.
 */
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        EaseInOutQuad
    }
}
