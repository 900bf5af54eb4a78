/*
 * Parsed login answer for a student, in two parts. The user part is the account, with id, name and
 * phone. The role_date part is the student record, with school and class ids, personal details and
 * two address groups. Both parts have their own id, name and phone as separate fields that can
 * hold different values, so code must pick the right one.
 */
package com.bratano.qa.xqpt.student.bean.reponse;

import com.bratano.qa.xqpt.base.BaseReturnData;

/**
 * The login answer of a student.
 */
public class LoginStudentData extends BaseReturnData {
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
             * class_name is carried alongside class_id, so the record holds both the class's id
             * and its name.
             */
            private int school_id;
            private int class_id;
            private String class_name;
            private String name;
            private String phone;
            private String sex;
            /**
             * birth_date and entrance_date are longs, not formatted dates, and school_year is an
             * int.
             */
            private long birth_date;
            private long entrance_date;
            private int school_year;
            private String middle_school;
            private String student_type;
            /**
             * The current_* fields run from province down to a full address, while the hukou_*
             * fields stop at county.
             */
            private String current_province;
            private String current_city;
            private String current_county;
            private String current_address;
            private String hukou_province;
            private String hukou_city;
            private String hukou_county;

            public int getId() {
                return id;
            }

            public int getSchool_id() {
                return school_id;
            }

            public int getClass_id() {
                return class_id;
            }

            public String getClass_name() {
                return class_name;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getSex() {
                return sex;
            }

            public long getBirth_date() {
                return birth_date;
            }

            public long getEntrance_date() {
                return entrance_date;
            }

            public int getSchool_year() {
                return school_year;
            }

            public String getMiddle_school() {
                return middle_school;
            }

            public String getStudent_type() {
                return student_type;
            }

            public String getCurrent_province() {
                return current_province;
            }

            public String getCurrent_city() {
                return current_city;
            }

            public String getCurrent_county() {
                return current_county;
            }

            public String getCurrent_address() {
                return current_address;
            }

            public String getHukou_province() {
                return hukou_province;
            }

            public String getHukou_city() {
                return hukou_city;
            }

            public String getHukou_county() {
                return hukou_county;
            }
        }
    }
}
