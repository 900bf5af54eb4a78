/*
 * Parsed answer listing sign-in records. Each record has an address, a sign-in date and a creation
 * time as longs, a status text and the is_supplement flag. The history adapter shows the date, the
 * address and either 补签 or the status.
 */
package com.bratano.qa.xqpt.student.bean.reponse;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * The student's sign-ins, newest date first.
 */
public class SignHistoryBean extends BaseReturnData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String location_address;
        /**
         * signin_date and create_time are separate values, and the history adapter formats only
         * signin_date.
         */
        private long signin_date;
        private String status;
        private boolean is_supplement;
        private long create_time;

        public String getLocation_address() {
            return location_address;
        }

        public long getSignin_date() {
            return signin_date;
        }

        public String getStatus() {
            return status;
        }

        public boolean isIs_supplement() {
            return is_supplement;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
