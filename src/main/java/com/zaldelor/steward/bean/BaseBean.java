/*
 * Generic response envelope with message, status code and typed payload; reading the status code
 * posts a re-login event when it is 401 or 403.
 */
package com.zaldelor.steward.bean;

import com.zaldelor.steward.eventbus.BatchEvent;

@SuppressWarnings("DanglingJavadoc")
public class BaseBean<T> {


    /**
     * msg :
     * httpCode : 200
     */


    public String msg;
    public int httpCode;
    public T data;


    public int getHttpCode() {
        if (httpCode == 403 || httpCode == 401) {//登录状态异常
            BatchEvent.postNoData(BatchEvent.Message.againlogin);
        }

        return httpCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

}
