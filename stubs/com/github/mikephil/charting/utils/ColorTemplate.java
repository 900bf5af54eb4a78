/*
 * Stand-in for MPAndroidChart (no registry here serves it): palettes of slice colours (colours of this
 * stand-in's own choosing).
 */
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {0xFF66BB6A, 0xFFFFA726, 0xFFEF5350, 0xFF78909C, 0xFF42A5F5};
    public static final int[] JOYFUL_COLORS = {0xFFAB47BC, 0xFF26C6DA, 0xFFD4E157, 0xFFFF7043, 0xFF8D6E63};
    public static final int[] COLORFUL_COLORS = {0xFF5C6BC0, 0xFF26A69A, 0xFFFFCA28, 0xFFEC407A, 0xFF9CCC65};
    public static final int[] LIBERTY_COLORS = {0xFF80DEEA, 0xFFB39DDB, 0xFFFFCC80, 0xFFA5D6A7, 0xFFEF9A9A};
    public static final int[] PASTEL_COLORS = {0xFFE1BEE7, 0xFFB2EBF2, 0xFFFFF9C4, 0xFFFFCCBC, 0xFFC8E6C9};

    public static int getHoloBlue() {
        return 0xFF33B5E5;
    }
}
