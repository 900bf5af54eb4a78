/*
 * Parsed answer listing application records. Each DataBean ties a student and a company to an
 * approval status, and change_from_id, change_to_id and the is_changed flag describe a change
 * request. update_time is kept as a long. The approval list adapter shows only company_name and
 * approve_status.
 */
package com.bratano.qa.xqpt.student.bean.reponse;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * Students' internship applications and change requests, with their approval status.
 */
public class JobApprovalListBean extends BaseReturnData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int change_from_id;
        private int change_to_id;
        private String approve_status;
        private long update_time;
        private int jd_info_id;
        private String company_name;
        private String student_name;
        /**
         * Read through isIs_changed, a getter name made by adding the is prefix to the field name
         * is_changed.
         */
        private boolean is_changed;

        public int getId() {
            return id;
        }

        public int getChange_from_id() {
            return change_from_id;
        }

        public int getChange_to_id() {
            return change_to_id;
        }

        public String getApprove_status() {
            return approve_status;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public int getJd_info_id() {
            return jd_info_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getStudent_name() {
            return student_name;
        }

        public boolean isIs_changed() {
            return is_changed;
        }
    }
}
