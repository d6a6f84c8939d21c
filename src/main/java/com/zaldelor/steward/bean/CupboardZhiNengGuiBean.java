/*
 * One group of cabinet boxes kept as a list of BoxBean. Each box has a string code and three ints:
 * type, status and bizStatus.
 */
package com.zaldelor.steward.bean;

import java.util.List;

/**
 * 智能柜的一组格口
 */
public class CupboardZhiNengGuiBean extends BaseListBean<CupboardZhiNengGuiBean> {

    private List<BoxBean> boxList;

    public List<BoxBean> getBoxList() {
        return boxList;
    }

    /**
     * 一个格口；type 为 1 是竖格
     */
    public static class BoxBean {

        private String code;
        private int type;
        /**
         * status and bizStatus are separate ints and are read independently.
         */
        private int status;
        private int bizStatus;

        public String getCode() {
            return code;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public int getBizStatus() {
            return bizStatus;
        }
    }
}
