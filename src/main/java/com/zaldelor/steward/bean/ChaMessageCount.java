/*
 * Unread chat message count response; unlike BaseBean, getHttpCode here only returns the code and
 * posts no re-login event.
 */
package com.zaldelor.steward.bean;

/**
* 聊天系统信息未读数目
*/

public class ChaMessageCount {

    /**
     * msg :
     * data : 0
     * httpCode : 200
     */

    public String msg;
    private int data;
    public int httpCode;

    public String getMsg() {
        return msg;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public int getData() {
        return data;
    }
}
