package com.bratano.qa.xqpt.teacher.bean.ReponseBean;

import com.bratano.qa.xqpt.base.BaseReturnData;

/**
 * How many students of a class signed in on one date: normally, by a make-up sign-in, refused,
 * or not at all.
 */
public class SignSummyBean extends BaseReturnData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * These keys match SignSummyActivity's TYPES in name and order. A missing count reads 0.
         */
        private int normal;
        private int supplement;
        private int unapprove;
        private int undo;

        public int getNormal() {
            return normal;
        }

        public int getSupplement() {
            return supplement;
        }

        public int getUnapprove() {
            return unapprove;
        }

        public int getUndo() {
            return undo;
        }
    }
}
