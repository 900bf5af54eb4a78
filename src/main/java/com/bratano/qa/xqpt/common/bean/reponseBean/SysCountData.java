package com.bratano.qa.xqpt.common.bean.reponseBean;

import com.bratano.qa.xqpt.base.BaseReturnData;

/**
 * How many announcements of the class and system notices are newer than the last fetch.
 */
public class SysCountData extends BaseReturnData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both counts are plain ints, so a count the answer leaves out reads as 0, the same as
         * nothing new.
         */
        private int latest_announcement_num;
        private int latest_sys_notice_num;

        public int getLatest_announcement_num() {
            return latest_announcement_num;
        }

        public int getLatest_sys_notice_num() {
            return latest_sys_notice_num;
        }
    }
}
