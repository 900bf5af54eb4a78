package com.bratano.qa.xqpt.student.bean.reponse;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * The user's monthly reports, each named by its month (yyyy-MM).
 */
public class MonthlyBean extends BaseReturnData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A monthly report inherits all daily fields, so it carries report_date besides report_month.
     */
    public static class DataBean extends DailyListBean.DataBean {
        private String report_month;

        public String getReport_month() {
            return report_month;
        }
    }
}
