/*
 * Parsed sign-in status answer. It has a top-level status string next to the inherited fields, and
 * a nested data object whose is_signed flag is read through isIs_signed.
 */
package com.bratano.qa.xqpt.student.bean.reponse;

import com.bratano.qa.xqpt.base.BaseReturnData;

/**
 * Whether the student has signed in on one date.
 */
public class SignStatusBean extends BaseReturnData {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean is_signed;

        public boolean isIs_signed() {
            return is_signed;
        }
    }
}
