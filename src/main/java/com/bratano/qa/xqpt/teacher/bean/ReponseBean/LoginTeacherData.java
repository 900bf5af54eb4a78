/*
 * Nests two records under data: user, with the account id, name and phone, and role_date, with the
 * role id, school id, level, title and a birth date as a long. Each layer starts null and has only
 * getters.
 */
package com.bratano.qa.xqpt.teacher.bean.ReponseBean;

import com.bratano.qa.xqpt.base.BaseReturnData;

/**
 * The login answer of a teacher.
 */
public class LoginTeacherData extends BaseReturnData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;
        private RoleDateBean role_date;

        public UserBean getUser() {
            return user;
        }

        public RoleDateBean getRole_date() {
            return role_date;
        }

        public static class UserBean {
            /**
             * Account id, one of two ints named id in this bean; RoleDateBean has its own separate
             * id.
             */
            private int id;
            private String name;
            private String phone;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }

        public static class RoleDateBean {
            private int id;
            /**
             * school_id is a plain int here, with no lookup or check attached.
             */
            private int school_id;
            private String level;
            private String title;
            private long birth_date;

            public int getId() {
                return id;
            }

            public int getSchool_id() {
                return school_id;
            }

            public String getLevel() {
                return level;
            }

            public String getTitle() {
                return title;
            }

            public long getBirth_date() {
                return birth_date;
            }
        }
    }
}
