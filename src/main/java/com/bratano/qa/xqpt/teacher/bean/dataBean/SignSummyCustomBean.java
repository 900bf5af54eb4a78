package com.bratano.qa.xqpt.teacher.bean.dataBean;

/**
 * One row of a class's sign-in list; type 0 to 3: normal, make-up, refused, not signed in.
 */
public class SignSummyCustomBean {
    /**
     * 0 normal, 1 make-up, 2 refused, 3 not signed in, in the same order as SignSummyActivity's
     * tabs.
     */
    private int type;
    private String location_address;
    private long signin_date;
    private String status;
    private String student_name;

    /** isSupplement is implied by type and not kept. */
    public SignSummyCustomBean(int type, boolean isSupplement, String location_address, long signin_date,
                               String status, String student_name) {
        this.type = type;
        this.location_address = location_address;
        this.signin_date = signin_date;
        this.status = status;
        this.student_name = student_name;
    }

    public int getType() {
        return type;
    }

    public String getLocation_address() {
        return location_address;
    }

    public long getSignin_date() {
        return signin_date;
    }

    public String getStatus() {
        return status;
    }

    public String getStudent_name() {
        return student_name;
    }
}
