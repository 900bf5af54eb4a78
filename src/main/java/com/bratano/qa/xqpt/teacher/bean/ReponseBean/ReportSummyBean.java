package com.bratano.qa.xqpt.teacher.bean.ReponseBean;

import com.bratano.qa.xqpt.base.BaseReturnData;

/**
 * How many students of a class handed in the report of one period: in time, late, or not at all.
 */
public class ReportSummyBean extends BaseReturnData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A count missing from the answer reads 0, since Gson leaves an int at its default.
         */
        private int normal;
        private int supplement;
        private int undo;

        public int getNormal() {
            return normal;
        }

        public int getSupplement() {
            return supplement;
        }

        public int getUndo() {
            return undo;
        }
    }
}
