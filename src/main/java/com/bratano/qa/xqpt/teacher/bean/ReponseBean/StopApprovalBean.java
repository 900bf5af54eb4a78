/*
 * Holds a list of end-internship requests; each has an id, an approval status string, the
 * student's and class names and a description, all read through getters only.
 */
package com.bratano.qa.xqpt.teacher.bean.ReponseBean;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * Students' requests to end their internship, with their approval status.
 */
public class StopApprovalBean extends BaseReturnData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * A plain string; the set of allowed values is not defined in this class.
         */
        private String approve_status;
        private String student_name;
        private String description;
        private String class_name;

        public int getId() {
            return id;
        }

        public String getApprove_status() {
            return approve_status;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getDescription() {
            return description;
        }

        public String getClass_name() {
            return class_name;
        }
    }
}
