/*
 * Holds a list of handed-in reports; each row has the report id and creation time, a comment
 * status and comment text, the student and class names, and three texts: content, harvest and
 * feedback.
 */
package com.bratano.qa.xqpt.teacher.bean.ReponseBean;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * The reports that a class's students handed in for one period.
 */
public class ReportApprovalDoneDailyBean extends BaseReturnData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * A long with no unit or time zone fixed by this class; any formatting is left to callers.
         */
        private long create_time;
        /**
         * The status is a plain string and the comment text a separate field; this bean does not
         * check that they agree.
         */
        private String comment_status;
        private String comment_content;
        private String student_name;
        private String class_name;
        private String content;
        private String harvest;
        private String feedback;

        public int getId() {
            return id;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getComment_status() {
            return comment_status;
        }

        public String getComment_content() {
            return comment_content;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getContent() {
            return content;
        }

        public String getHarvest() {
            return harvest;
        }

        public String getFeedback() {
            return feedback;
        }
    }
}
