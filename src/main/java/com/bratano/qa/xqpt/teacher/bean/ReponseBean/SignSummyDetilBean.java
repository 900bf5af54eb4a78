/*
 * Holds one object with four lists. Three of them use empty subclasses of SignBean, so normal,
 * make-up and refused sign-ins share the same fields; the fourth, undo_data, holds only the names
 * of students who have no sign-in. Each list is null until set.
 */
package com.bratano.qa.xqpt.teacher.bean.ReponseBean;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * The sign-ins of a class on one date, split as in SignSummyBean, and the students without one.
 */
public class SignSummyDetilBean extends BaseReturnData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NormalDataBean> normal_data;
        private List<SupplementDataBean> supplement_data;
        private List<UnapproveDataBean> unapprove_data;
        private List<UndoDataBean> undo_data;

        public List<NormalDataBean> getNormal_data() {
            return normal_data;
        }

        public List<SupplementDataBean> getSupplement_data() {
            return supplement_data;
        }

        public List<UnapproveDataBean> getUnapprove_data() {
            return unapprove_data;
        }

        public List<UndoDataBean> getUndo_data() {
            return undo_data;
        }

        /** One sign-in. */
        public static class SignBean {
            /**
             * A per-record flag read through isIs_supplement; it is stored with the record and is
             * not derived from the list that holds it.
             */
            private boolean is_supplement;
            private String location_address;
            private long create_time;
            /**
             * Status is a free string; no values are checked here.
             */
            private String status;
            private String student_name;

            public boolean isIs_supplement() {
                return is_supplement;
            }

            public String getLocation_address() {
                return location_address;
            }

            public long getCreate_time() {
                return create_time;
            }

            public String getStatus() {
                return status;
            }

            public String getStudent_name() {
                return student_name;
            }
        }

        /**
         * Has no members of its own; it gives each list a distinct element type while all fields
         * stay in SignBean.
         */
        public static class NormalDataBean extends SignBean {
        }

        public static class SupplementDataBean extends SignBean {
        }

        public static class UnapproveDataBean extends SignBean {
        }

        /**
         * Not a SignBean: it carries two name strings and no time, place or status.
         */
        public static class UndoDataBean {
            private String student_name;
            private String name;

            public String getStudent_name() {
                return student_name;
            }

            public String getName() {
                return name;
            }
        }
    }
}
