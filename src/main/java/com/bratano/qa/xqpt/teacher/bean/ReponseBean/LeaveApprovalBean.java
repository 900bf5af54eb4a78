/*
 * Holds a list of leave rows; each carries an id, the student's name, the reason, begin and end
 * times as strings, a half-day count as an int and a status string, all read through getters only.
 */
package com.bratano.qa.xqpt.teacher.bean.ReponseBean;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * Leave requests: a student's own history or those of a teacher's classes.
 */
public class LeaveApprovalBean extends BaseReturnData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String student_name;
        private String reason;
        /**
         * The times are kept as ready strings, not as the long timestamps used in other beans;
         * nothing here parses them or checks their order.
         */
        private String begin_time_str;
        private String end_time_str;
        private int half_day_num;
        private String status;

        public int getId() {
            return id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getReason() {
            return reason;
        }

        public String getBegin_time_str() {
            return begin_time_str;
        }

        public String getEnd_time_str() {
            return end_time_str;
        }

        public int getHalf_day_num() {
            return half_day_num;
        }

        public String getStatus() {
            return status;
        }
    }
}
