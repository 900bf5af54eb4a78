package com.bratano.qa.xqpt.common.bean.reponseBean;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * The login answer, as UserInfoUtil keeps it: the token, the role ("student" or "teacher"), the
 * avatar, the user and the role's own data.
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

    public static class UserBean {
        private int id;
        private int school_id;
        private String phone;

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

    public static class RoleDateBean {
        private List<ClassesBean> classes;

        public List<ClassesBean> getClasses() {
            return classes;
        }
    }

    public static class ClassesBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
