package com.bratano.qa.xqpt.common.bean.dataBean;

/**
 * Holds one month as yyyy-MM with its first and last day as yyyy-MM-dd.
 */
public class MonthBean {
    private String month;
    private String begin_data;
    private String end_data;

    /**
     * The values are kept as given; nothing here checks that begin_data and end_data fall within
     * month.
     */
    public MonthBean(String month, String begin_data, String end_data) {
        this.month = month;
        this.begin_data = begin_data;
        this.end_data = end_data;
    }

    public String getMonth() {
        return month;
    }

    public String getBegin_data() {
        return begin_data;
    }

    public String getEnd_data() {
        return end_data;
    }
}
