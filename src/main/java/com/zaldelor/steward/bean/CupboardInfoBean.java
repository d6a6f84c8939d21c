/*
 * Read-only description of one cabinet: a numeric id, a code and a name, and an address split into
 * province, city, district and details.
 */
package com.zaldelor.steward.bean;

/**
 * 智能柜信息
 */
public class CupboardInfoBean extends BaseBean<CupboardInfoBean> {

    /**
     * id is an int, while code is a separate string.
     */
    private int id;
    private String code;
    private String name;
    private String province;
    private String city;
    private String district;
    private String details;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getDetails() {
        return details;
    }
}
