/*
 * Parsed answer holding one post as a single DataBean rather than a list. The post has a title, a
 * company, a contact name and phone, a work address, a salary and a hire count.
 */
package com.bratano.qa.xqpt.student.bean.reponse;

import com.bratano.qa.xqpt.base.BaseReturnData;

/**
 * One internship post.
 */
public class JobInfomationBean extends BaseReturnData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String post;
        private String company_name;
        private String company_connector_name;
        private String company_connector_phone;
        private String work_address;
        /**
         * salary is kept as text, not a number, so it is shown exactly as sent and would need
         * parsing before any comparison. hire_count is an int.
         */
        private String salary;
        private int hire_count;

        public String getPost() {
            return post;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_connector_name() {
            return company_connector_name;
        }

        public String getCompany_connector_phone() {
            return company_connector_phone;
        }

        public String getWork_address() {
            return work_address;
        }

        public String getSalary() {
            return salary;
        }

        public int getHire_count() {
            return hire_count;
        }
    }
}
