/*
 * Response model for the questions of one questionnaire: data lists them, and each carries an id,
 * the title shown and the option texts to choose from.
 */
package com.bratano.qa.xqpt.common.bean.reponseBean;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * The questions of a questionnaire, each a single choice among its options.
 */
public class QuestionListData extends BaseReturnData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private List<String> options;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Options come in list order as received; a single-choice answer picks one of these
         * entries.
         */
        public List<String> getOptions() {
            return options;
        }
    }
}
