package com.bratano.qa.xqpt.common.bean.reponseBean;

import com.bratano.qa.xqpt.base.BaseReturnData;

/**
 * The answer to a look-up of a user by phone: data is null when no user has that phone.
 */
public class UserData extends BaseReturnData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * No fields are read; a non-null data means some user has that phone.
     */
    public static class DataBean {
    }
}
