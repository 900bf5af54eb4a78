/*
 * Immutable holder for one week's entry: three strings set once in the constructor and read back
 * through getters, with no parsing or checks on their contents.
 */
package com.bratano.qa.xqpt.common.bean.dataBean;

public class WeekBean {
    private String week_um;
    private String begin_data;
    private String end_data;

    public WeekBean(String week_um, String begin_data, String end_data) {
        this.week_um = week_um;
        this.begin_data = begin_data;
        this.end_data = end_data;
    }

    public String getWeek_um() {
        return week_um;
    }

    public String getBegin_data() {
        return begin_data;
    }

    public String getEnd_data() {
        return end_data;
    }
}
