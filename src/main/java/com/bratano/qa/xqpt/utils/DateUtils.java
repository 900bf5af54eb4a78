/*
 * Parses a yyyy-MM-dd day and returns the week or the month that holds it, with that period's
 * first and last day. Both public methods parse through one calendar and format back in the same
 * pattern. A day that does not parse raises IllegalArgumentException.
 */
package com.bratano.qa.xqpt.utils;

import com.bratano.qa.xqpt.common.bean.dataBean.MonthBean;
import com.bratano.qa.xqpt.common.bean.dataBean.WeekBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtils {
    private static final String DAY = "yyyy-MM-dd";

    private static Calendar parse(String day) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        // Weeks start on Monday, and week one needs at least four days, which gives ISO numbering.
        // For example, 2021-01-01 is a Friday and falls in week 53 of week-year 2020.
        c.setMinimalDaysInFirstWeek(4);
        try {
            c.setTime(new SimpleDateFormat(DAY).parse(day));
        } catch (ParseException e) {
            throw new IllegalArgumentException(day, e);
        }
        return c;
    }

    private static String format(Calendar c) {
        return new SimpleDateFormat(DAY).format(c.getTime());
    }

    /** The ISO week of a yyyy-MM-dd day as yyyy-ww, with its Monday and Sunday. */
    public static WeekBean getTheWeek(String day) {
        Calendar c = parse(day);
        String week = String.format("%d-%02d", c.getWeekYear(), c.get(Calendar.WEEK_OF_YEAR));
        // The move stays inside the current Monday-first week, so a Sunday goes back six days
        // rather than forward one.
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String begin = format(c);
        c.add(Calendar.DAY_OF_MONTH, 6);
        return new WeekBean(week, begin, format(c));
    }

    /** The month of a yyyy-MM-dd day as yyyy-MM, with its first and last day. */
    public static MonthBean getTheMonth(String day) {
        Calendar c = parse(day);
        c.set(Calendar.DAY_OF_MONTH, 1);
        String begin = format(c);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new MonthBean(begin.substring(0, 7), begin, format(c));
    }
}
