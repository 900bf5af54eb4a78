package com.bratano.qa.xqpt.common.bean.dataBean;

import java.util.List;

/**
 * One group of application tiles, built by the application pages (not read from JSON).
 */
public class ApplicationBean {
    private String groupKey;
    private List<DataBean> data;

    /**
     * The list is stored as given, not copied, so later changes to it show here.
     */
    public ApplicationBean(String groupKey, List<DataBean> data) {
        this.groupKey = groupKey;
        this.data = data;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One tile: its icon, name, hint, the application_type extra, the screen it opens, its red dot. */
    public static class DataBean {
        private int icon;
        private String name;
        private String hint;
        private String type;
        private Class<?> aClass;
        private boolean havaPoint;

        /**
         * The arguments follow the order of the fields; type is the application_type extra for the
         * screen aClass.
         */
        public DataBean(int icon, String name, String hint, String type, Class<?> aClass, boolean havaPoint) {
            this.icon = icon;
            this.name = name;
            this.hint = hint;
            this.type = type;
            this.aClass = aClass;
            this.havaPoint = havaPoint;
        }

        public int getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getHint() {
            return hint;
        }

        public String getType() {
            return type;
        }

        public Class<?> getaClass() {
            return aClass;
        }

        public boolean getHavaPoint() {
            return havaPoint;
        }
    }
}
