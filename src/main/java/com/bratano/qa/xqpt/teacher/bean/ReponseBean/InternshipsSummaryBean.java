/*
 * Holds a list of summary rows; each has an id, the student's name and an update time as a long.
 * Nothing is initialized, so data is null and the numbers are zero until set.
 */
package com.bratano.qa.xqpt.teacher.bean.ReponseBean;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * The internship summaries of a class, with the students' names.
 */
public class InternshipsSummaryBean extends BaseReturnData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String student_name;
        private long update_time;

        public int getId() {
            return id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public long getUpdate_time() {
            return update_time;
        }
    }
}
