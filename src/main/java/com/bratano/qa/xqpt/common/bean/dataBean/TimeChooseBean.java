package com.bratano.qa.xqpt.common.bean.dataBean;

/**
 * One bookable hour: its label, e.g. "9:00-10:00", and its start hour.
 */
public class TimeChooseBean {
    private String name;
    /**
     * The start hour only, e.g. 9 for the label "9:00-10:00".
     */
    private int time;

    public TimeChooseBean(String name, int time) {
        this.name = name;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public int getTime() {
        return time;
    }
}
