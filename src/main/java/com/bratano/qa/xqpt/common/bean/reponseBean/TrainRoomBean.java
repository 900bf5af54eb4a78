/*
 * Response model for the list of training rooms: each entry gives a room's id, name, description
 * and address.
 */
package com.bratano.qa.xqpt.common.bean.reponseBean;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * The school's training rooms.
 */
public class TrainRoomBean extends BaseReturnData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Offers only getters over private fields, so app code reads these values but never sets them.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String description;
        private String address;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getAddress() {
            return address;
        }
    }
}
