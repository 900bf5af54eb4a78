package com.bratano.qa.xqpt.teacher.bean.ReponseBean;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * The students of a class who have not handed in the report of one period.
 */
public class ReportApprovalUndoBean extends BaseReturnData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both student_name and name are mapped. Either one reads null when its key is missing
         * from the answer.
         */
        private int student_id;
        private String student_name;
        private String name;

        public int getStudent_id() {
            return student_id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getName() {
            return name;
        }
    }
}
