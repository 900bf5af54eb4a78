/*
 * Holds the system-notice answer: a list of Notice records with id, title, content and a long
 * creation time, next to the code and message from BaseReturnData.
 */
package com.bratano.qa.xqpt.common.bean;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * The system notices; the server answers them under "list", beside code and message.
 */
public class SysNoticesData extends BaseReturnData {
    /**
     * Unlike AnnouncementData and DetailsData, which keep their payload in data, this field is
     * named list, so it must keep that name to match the answer's key.
     */
    private List<Notice> list;

    public List<Notice> getList() {
        return list;
    }

    public static class Notice {
        private int id;
        private String title;
        private String content;
        private long create_time;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
