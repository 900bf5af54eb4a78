package com.bratano.qa.xqpt.common.bean.reponseBean;

import com.bratano.qa.xqpt.base.BaseReturnData;

import java.util.List;

/**
 * The school's banners: the images shown at the top of the home tab.
 */
public class BannerData extends BaseReturnData {
    /**
     * The banners come as a plain list under data, not wrapped in an object.
     */
    private List<Banner> data;

    public List<Banner> getData() {
        return data;
    }

    /**
     * One banner of the home tab; public_url is the address its image loads from.
     */
    public static class Banner {
        private int id;
        private String public_url;

        public void setId(int id) {
            this.id = id;
        }

        public String getPublic_url() {
            return public_url;
        }

        public void setPublic_url(String public_url) {
            this.public_url = public_url;
        }
    }
}
