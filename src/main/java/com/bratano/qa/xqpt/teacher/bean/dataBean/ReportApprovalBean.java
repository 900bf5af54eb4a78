/*
 * Row model built in one call: the constructor sets all eight fields and only getters follow, so a
 * row cannot change after it is made. lastTime and putNum are strings, not numbers or timestamps.
 */
package com.bratano.qa.xqpt.teacher.bean.dataBean;

/**
 * One row of a class's report list: a handed-in report (isDone) or a student who owes one.
 */
public class ReportApprovalBean {
    private boolean isApproval;
    private boolean isDone;
    private int id;
    private String name;
    private String className;
    private String lastTime;
    private String putNum;
    private boolean isOk;

    /**
     * Eight positional arguments, three of them booleans and four of them strings; swapping two of
     * the same type still compiles, so keep the order isApproval, isDone, id, name, className,
     * lastTime, putNum, isOk.
     */
    public ReportApprovalBean(boolean isApproval, boolean isDone, int id, String name, String className,
                              String lastTime, String putNum, boolean isOk) {
        this.isApproval = isApproval;
        this.isDone = isDone;
        this.id = id;
        this.name = name;
        this.className = className;
        this.lastTime = lastTime;
        this.putNum = putNum;
        this.isOk = isOk;
    }

    public boolean isApproval() {
        return isApproval;
    }

    public boolean isDone() {
        return isDone;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getPutNum() {
        return putNum;
    }

    public boolean isOk() {
        return isOk;
    }
}
