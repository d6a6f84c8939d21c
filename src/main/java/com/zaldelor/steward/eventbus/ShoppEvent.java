/*
 * Event type for the default greenrobot EventBus made of a Message tag, optional payload and id;
 * sticky posting is used only when data is passed, plain posting otherwise.
 */
package com.zaldelor.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class ShoppEvent<T> {

    public enum Message {
        ADD_COUNT,
        UPDATE_ADDRESS,
        FINISH,
        CHAGE_ADD_COUNT,
        STORE;
    }

    public Message msg;
    public T data;
    public String id;

    public ShoppEvent() {
    }

    public ShoppEvent(Message msg, T data) {
        this.msg = msg;
        this.data = data;
    }

    public ShoppEvent(Message msg, T data, String id) {
        this.msg = msg;
        this.data = data;
        this.id = id;
    }

    public ShoppEvent(Message msg) {
        this.msg = msg;
    }

    public Message getMessage() {
        return msg;
    }

    /**
     * Declares a separate T and casts unchecked, so the caller's declared type decides and a
     * mismatch raises ClassCastException where the value is used.
     */
    public <T> T getData() {
        return (T) data;
    }

    /**
     * 发送粘性广播
     *
     * @param msg  事件列表message
     * @param data 传输的内容
     * @param <T>  传输内容类型
     */
    public static <T> void postHasData(Message msg, T data) {

        EventBus.getDefault().postSticky(new ShoppEvent(msg, data));

    }

    /**
     * 无内容广播
     */
    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new ShoppEvent(msg));
    }
}
