/*
 * Records which payment channels are switched on, one boolean flag each, plus an otherRecharge
 * number and a list of named sign entries, on top of BaseBean.
 */
package com.zaldelor.steward.bean;

import java.util.List;

public class TopUpPaymentBean extends BaseBean<TopUpPaymentBean> {

    /**
     * Flags named isEnableX get the accessors isEnableX and setEnableX, the JavaBean style for
     * boolean properties. A flag never set reads false.
     */
    private boolean isEnableWx;
    private boolean isEnableAli;
    private boolean isEnableUnion;
    private boolean isEnableCash;
    private boolean isEnableOther;
    /**
     * An int that defaults to 0 when unset.
     */
    private int otherRecharge;
    /**
     * Null until setPaySignList is called.
     */
    private List<PaySignListBean> paySignList;

    public int getOtherRecharge() {
        return otherRecharge;
    }

    public void setOtherRecharge(int otherRecharge) {
        this.otherRecharge = otherRecharge;
    }

    public boolean isEnableWx() {
        return isEnableWx;
    }

    public void setEnableWx(boolean enableWx) {
        isEnableWx = enableWx;
    }

    public boolean isEnableAli() {
        return isEnableAli;
    }

    public void setEnableAli(boolean enableAli) {
        isEnableAli = enableAli;
    }

    public boolean isEnableUnion() {
        return isEnableUnion;
    }

    public void setEnableUnion(boolean enableUnion) {
        isEnableUnion = enableUnion;
    }

    public boolean isEnableCash() {
        return isEnableCash;
    }

    public void setEnableCash(boolean enableCash) {
        isEnableCash = enableCash;
    }

    public boolean isEnableOther() {
        return isEnableOther;
    }

    public void setEnableOther(boolean enableOther) {
        isEnableOther = enableOther;
    }

    public List<PaySignListBean> getPaySignList() {
        return paySignList;
    }

    /**
     * Stores the given list reference, so later changes to that list show through getPaySignList.
     */
    public void setPaySignList(List<PaySignListBean> paySignList) {
        this.paySignList = paySignList;
    }

    /**
     * Each entry pairs a display text, showName, with a name and its value, val, all kept as
     * strings with no parsing.
     */
    public static class PaySignListBean {

        private String showName;
        private String name;
        private String val;

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
