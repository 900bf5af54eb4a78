/*
 * Stand-in for MPAndroidChart (no registry here serves it): a highlighted slice; only passed as null to
 * clear the highlights.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
