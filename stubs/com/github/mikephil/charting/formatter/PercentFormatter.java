/*
 * Stand-in for MPAndroidChart (no registry here serves it): the choice to label values as percentages;
 * the chart keeps it and draws no labels.
 */
package com.github.mikephil.charting.formatter;

/**
 * Empty, unlike MPAndroidChart's, which appends a percent sign to each value.
 */
public class PercentFormatter {
}
