/*
 * Response model for the nearby-interns list: data holds one entry per intern, giving the name,
 * the address text and the coordinate string of the latest sign-in.
 */
package com.bratano.qa.xqpt.common.bean.reponseBean;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * The interns of the user's class or classes, each with their latest sign-in.
 */
public class NearbyBean extends BaseReturnData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String student_name;
        private String location_address;
        /** "latitude,longitude" */
        private String location_coordinate;

        public String getStudent_name() {
            return student_name;
        }

        public String getLocation_address() {
            return location_address;
        }

        /**
         * Returns the raw string unsplit, so callers split at the comma themselves: "30.5,114.3"
         * gives latitude 30.5, then longitude 114.3.
         */
        public String getLocation_coordinate() {
            return location_coordinate;
        }
    }
}
