package com.bratano.qa.xqpt.common.bean.reponseBean;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * The login answer, as UserInfoUtil keeps it: the token, the role ("student" or "teacher"), the
 * avatar, the user and the role's own data. It holds every field of the answer, so that the user
 * saved again from it (with a new avatar) still reads as a student or a teacher.
 */
public class LoginResult extends BaseReturnData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private String role;
        private String avatar;
        private UserBean user;
        /**
         * role_date, as the answer spells it, holds the data of whichever role is given.
         */
        private RoleDateBean role_date;

        public String getToken() {
            return token;
        }

        public String getRole() {
            return role;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * The one setter: the stored user is saved again with a new avatar and every other field
         * as answered.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public UserBean getUser() {
            return user;
        }

        public RoleDateBean getRole_date() {
            return role_date;
        }
    }

    /**
     * phone and id double as the messaging account and password in EaseHelper.login.
     */
    public static class UserBean {
        private int id;
        private int school_id;
        private String phone;
        private String name;

        public int getId() {
            return id;
        }

        public int getSchool_id() {
            return school_id;
        }

        public String getPhone() {
            return phone;
        }
    }

    /**
     * One type for both roles; the boxed Integer and Long fields can stay null where an int or
     * long would read 0.
     */
    public static class RoleDateBean {
        private List<ClassesBean> classes;
        private int id;
        private int school_id;
        private Integer class_id;
        private String class_name;
        private String name;
        private String phone;
        private String sex;
        private long birth_date;
        private Long entrance_date;
        private Integer school_year;
        private String middle_school;
        private String student_type;
        private String current_province;
        private String current_city;
        private String current_county;
        private String current_address;
        private String hukou_province;
        private String hukou_city;
        private String hukou_county;
        private String level;
        private String title;

        public List<ClassesBean> getClasses() {
            return classes;
        }
    }

    /**
     * One class; only its id is read here.
     */
    public static class ClassesBean {
        private int id;
        private String name;
        private int school_id;
        private int teacher_id;

        public int getId() {
            return id;
        }
    }
}
