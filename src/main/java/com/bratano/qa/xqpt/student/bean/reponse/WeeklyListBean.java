package com.bratano.qa.xqpt.student.bean.reponse;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * The user's weekly reports, each named by its week (yyyy-ww).
 */
public class WeeklyListBean extends BaseReturnData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Inherits every field of a daily report entry and adds only the week it covers.
     */
    public static class DataBean extends DailyListBean.DataBean {
        private String report_week;

        public String getReport_week() {
            return report_week;
        }
    }
}
