/*
 * Wraps a single cupboard door code String, stored and returned unchanged with no format check.
 */
package com.zaldelor.steward.bean;

public class CupboardOpenBean extends BaseBean<CupboardOpenBean> {

    /**
     * cupboardDoorCode : F2ADBF04
     */

    private String cupboardDoorCode;

    public String getCupboardDoorCode() {
        return cupboardDoorCode;
    }

    public void setCupboardDoorCode(String cupboardDoorCode) {
        this.cupboardDoorCode = cupboardDoorCode;
    }
}
