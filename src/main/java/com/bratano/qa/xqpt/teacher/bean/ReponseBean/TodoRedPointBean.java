/*
 * Holds six boolean flags under data, one for each kind of pending work: reports, summaries, and
 * the job, change-job, finish-job and leave applications.
 */
package com.bratano.qa.xqpt.teacher.bean.ReponseBean;

import com.bratano.qa.xqpt.base.BaseReturnData;

/**
 * Which kinds of students' work wait for the teacher: each true one puts a red dot on its tile.
 */
public class TodoRedPointBean extends BaseReturnData {
    private DataBean data;

    /**
     * Returns null while data was never set, so reading a flag needs that checked first.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Primitive booleans default to false, so any flag that is never set reads as false.
         */
        private boolean student_report;
        private boolean student_summary_apply;
        private boolean student_job_apply_apply;
        private boolean student_change_job_apply_apply;
        private boolean student_finish_job_apply_apply;
        private boolean student_leave_apply;

        public boolean isStudent_report() {
            return student_report;
        }

        public boolean isStudent_summary_apply() {
            return student_summary_apply;
        }

        public boolean isStudent_job_apply_apply() {
            return student_job_apply_apply;
        }

        public boolean isStudent_change_job_apply_apply() {
            return student_change_job_apply_apply;
        }

        public boolean isStudent_finish_job_apply_apply() {
            return student_finish_job_apply_apply;
        }

        public boolean isStudent_leave_apply() {
            return student_leave_apply;
        }
    }
}
