/*
 * Parsed answer holding a list of daily reports. Each DataBean has an id, a long report_date, the
 * review fields comment_status and comment_content, the texts content, feedback and harvest, and
 * the student's name and class. MonthlyBean's DataBean extends this one, adds its month, and
 * reuses these getters.
 */
package com.bratano.qa.xqpt.student.bean.reponse;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * The user's daily reports; its DataBean also holds the fields that weekly and monthly reports
 * share.
 */
public class DailyListBean extends BaseReturnData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private long report_date;
        /**
         * The review fields are separate from the report's own texts, so a report can carry its
         * content before any comment exists.
         */
        private String comment_status;
        private String comment_content;
        private String content;
        private String feedback;
        private String harvest;
        private String student_name;
        private String class_name;

        public int getId() {
            return id;
        }

        public long getReport_date() {
            return report_date;
        }

        public String getComment_status() {
            return comment_status;
        }

        public String getComment_content() {
            return comment_content;
        }

        public String getContent() {
            return content;
        }

        public String getFeedback() {
            return feedback;
        }

        public String getHarvest() {
            return harvest;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getClass_name() {
            return class_name;
        }
    }
}
