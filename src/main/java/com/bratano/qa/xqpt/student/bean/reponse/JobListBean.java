/*
 * Parsed answer listing posts. Each DataBean has only id, post and company_name, and the list
 * adapter shows the last two.
 */
package com.bratano.qa.xqpt.student.bean.reponse;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * The internship posts.
 */
public class JobListBean extends BaseReturnData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String post;
        private String company_name;

        public int getId() {
            return id;
        }

        public String getPost() {
            return post;
        }

        public String getCompany_name() {
            return company_name;
        }
    }
}
