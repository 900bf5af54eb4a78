/*
 * Holds a list of reminders under data; each row carries the teacher's name, the remind type, its
 * arguments as one string and a creation time as a long, all read through getters only.
 */
package com.bratano.qa.xqpt.student.bean.reponse;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * The student's reminders: which teacher asks for which report (日报, 周报, 月报) of which period.
 */
public class UpcomingBean extends BaseReturnData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String teacher_name;
        private String remind_type;
        /**
         * The arguments arrive as a single string; this bean does not split or parse them.
         */
        private String remind_args;
        private long create_time;

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getRemind_type() {
            return remind_type;
        }

        public String getRemind_args() {
            return remind_args;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
