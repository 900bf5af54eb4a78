package com.bratano.qa.xqpt.common.bean;

import com.bratano.qa.xqpt.base.BaseReturnData;

/**
 * One announcement or notice: its title, where it comes from, when and what it says.
 */
public class DetailsData extends BaseReturnData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Gson maps these fields by name; data stays null if the answer has no "data".
     */
    public static class DataBean {
        private String title;
        private String source;
        private long create_time;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }
    }
}
