/*
 * Holds one summary as a single object, not a list: the student and class names, the experiences
 * and problems texts, and a nested application record from which only company_name is modelled.
 */
package com.bratano.qa.xqpt.teacher.bean.ReponseBean;

import com.bratano.qa.xqpt.base.BaseReturnData;

/**
 * One internship summary with its student, class and the internship it belongs to.
 */
public class IntershipSummyInfomationBean extends BaseReturnData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String student_name;
        private String class_name;
        private String experiences;
        private String problems;
        /**
         * Not initialized here, so it is null until filled; reading the company name through it
         * needs that checked first.
         */
        private StudentJdApplyBean student_jd_apply;

        public String getStudent_name() {
            return student_name;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getExperiences() {
            return experiences;
        }

        public String getProblems() {
            return problems;
        }

        public StudentJdApplyBean getStudent_jd_apply() {
            return student_jd_apply;
        }

        public static class StudentJdApplyBean {
            private String company_name;

            public String getCompany_name() {
                return company_name;
            }
        }
    }
}
