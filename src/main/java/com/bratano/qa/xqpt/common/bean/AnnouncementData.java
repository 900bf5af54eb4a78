/*
 * Holds a server answer that carries a list of announcements under data, next to the code and
 * message inherited from BaseReturnData. Each Announcement only exposes getters, so the shown code
 * never changes it after it is filled.
 */
package com.bratano.qa.xqpt.common.bean;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * A list of announcements: those of a class, or those a teacher has published.
 */
public class AnnouncementData extends BaseReturnData {
    /**
     * The payload key is data here, unlike SysNoticesData, which reads its list from list.
     */
    private List<Announcement> data;

    public List<Announcement> getData() {
        return data;
    }

    public static class Announcement {
        private int id;
        private String title;
        private String teacher_name;
        private long create_time;
        private String content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }
    }
}
