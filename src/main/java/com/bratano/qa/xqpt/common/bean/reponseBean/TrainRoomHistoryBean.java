package com.bratano.qa.xqpt.common.bean.reponseBean;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * A user's training room bookings, one row per booked hour; begin_time is the day in epoch ms.
 */
public class TrainRoomHistoryBean extends BaseReturnData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String train_room_name;
        /**
         * The start hour of the booked hour, as in TimeChooseBean, e.g. 9 for 9:00-10:00; two
         * booked hours give two rows.
         */
        private int book_hour;
        private long begin_time;

        public String getTrain_room_name() {
            return train_room_name;
        }

        public int getBook_hour() {
            return book_hour;
        }

        public long getBegin_time() {
            return begin_time;
        }
    }
}
