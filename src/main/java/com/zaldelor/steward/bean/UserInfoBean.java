/*
 * Describes one customer as two read-only parts: InfoBeanX with profile data and CardBean with the
 * card number, both reached through UserBean's getters, while the outer class only groups them.
 * Nothing in these classes assigns a field, so an unset string reads as null, grade as 0 and
 * createTime as 0L, and getInfo or getCard return null when that part is absent.
 */
package com.zaldelor.steward.bean;

/**
 * 顾客列表中的顾客条目
 */
public class UserInfoBean {

    /**
     * 一个顾客：资料和会员卡
     */
    public static class UserBean {

        private InfoBeanX info;
        private CardBean card;

        public InfoBeanX getInfo() {
            return info;
        }

        public CardBean getCard() {
            return card;
        }

        /**
         * 顾客资料
         */
        public static class InfoBeanX {

            private String name;
            private String phone;
            private String headimgPath;
            private int grade;
            private long createTime;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getHeadimgPath() {
                return headimgPath;
            }

            public int getGrade() {
                return grade;
            }

            public long getCreateTime() {
                return createTime;
            }
        }

        /**
         * 顾客的会员卡
         */
        public static class CardBean {

            private String no;

            public String getNo() {
                return no;
            }
        }
    }
}
