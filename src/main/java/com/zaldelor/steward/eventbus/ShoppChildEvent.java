/*
 * Wraps one of three Message tags with an optional payload and id for the default greenrobot
 * EventBus. postHasData posts it sticky, so it outlives the call for later subscribers; postNoData
 * delivers a plain event to current subscribers only.
 */
package com.zaldelor.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class ShoppChildEvent<T> {

    public enum Message {
        ADD_COUNT,
        SUBTRACT_COUNT,
        CLEAR_ALL;
    }

    public Message msg;
    public T data;
    public String id;

    public ShoppChildEvent() {
    }

    public ShoppChildEvent(Message msg, T data) {
        this.msg = msg;
        this.data = data;
    }

    public ShoppChildEvent(Message msg, T data, String id) {
        this.msg = msg;
        this.data = data;
        this.id = id;
    }

    public ShoppChildEvent(Message msg) {
        this.msg = msg;
    }

    public Message getMessage() {
        return msg;
    }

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

        // Uses the two-argument constructor, so id is null; EventBus keeps only the newest sticky
        // ShoppChildEvent.
        EventBus.getDefault().postSticky(new ShoppChildEvent(msg, data));

    }

    /**
     * 无内容广播
     */
    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new ShoppChildEvent(msg));
    }
}
