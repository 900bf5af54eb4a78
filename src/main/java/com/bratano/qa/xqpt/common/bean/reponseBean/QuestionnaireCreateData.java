package com.bratano.qa.xqpt.common.bean.reponseBean;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * A teacher's questionnaires with the numbers of the class's students who have answered (done)
 * and who have not (undo).
 */
public class QuestionnaireCreateData extends BaseReturnData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The field names follow the keys of the answer, so suvery_name keeps that spelling.
         */
        private String suvery_name;
        /**
         * done plus undo is the class's student count, e.g. 12 done and 18 undo for a class of 30.
         */
        private int done;
        private int undo;
        private String create_time;

        public String getSuvery_name() {
            return suvery_name;
        }

        public int getDone() {
            return done;
        }

        public int getUndo() {
            return undo;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
