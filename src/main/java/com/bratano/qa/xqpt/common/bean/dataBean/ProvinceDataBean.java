/*
 * Data model for a three-level place picker: each province carries its cities and each city
 * carries its area names, while the picker shows only the province name as the row label.
 */
package com.bratano.qa.xqpt.common.bean.dataBean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of the asset province.json, with its cities and their areas.
 */
public class ProvinceDataBean implements IPickerViewData {
    private String name;
    private List<CityBean> cityList;

    /**
     * The label is the bare province name, so two provinces with the same name look identical in
     * the picker.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
