/*
 * Response envelope whose payload is a list; each getHttpCode call posts a re-login event on 401
 * or 403, then returns the code unchanged.
 */
package com.zaldelor.steward.bean;

import com.zaldelor.steward.eventbus.BatchEvent;

import java.util.List;

@SuppressWarnings("DanglingJavadoc")
public class BaseListBean<E> {


    /**
     * msg :
     * httpCode : 200
     */


    public String msg;
    public int httpCode;
    public List<E> data;


    public int getHttpCode() {
        if (httpCode == 403 || httpCode == 401) {//登录状态异常
            BatchEvent.postNoData(BatchEvent.Message.againlogin);
        }
        return httpCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<E> getData() {
        return data;
    }

}
