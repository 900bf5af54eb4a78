/*
 * Holds a list of id and name pairs; ReleaseAnnouncementActivity fills it with Gson, shows name in
 * its picker and sends id as class_id.
 */
package com.bratano.qa.xqpt.teacher.bean.ReponseBean;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * The classes a teacher leads.
 */
public class ClassListBean extends BaseReturnData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
