/*
 * Holds the list of cards. Each ListBean carries an id, account name and account number, plus a
 * check flag that is its only changeable field.
 */
package com.zaldelor.steward.bean;

import java.util.List;

/**
 * 提现银行卡列表
 */
public class BankCardListBena extends BaseBean<BankCardListBena> {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一张银行卡；check 为列表中的选中状态
     */
    public static class ListBean {

        private String id;
        private String accountName;
        private String accountNo;
        /**
         * Starts false until setCheck is called.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
