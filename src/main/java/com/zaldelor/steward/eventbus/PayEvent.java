/*
 * Event for the default greenrobot EventBus holding a Message tag and optional payload, with no id
 * field; postHasData delivers it sticky, postNoData as a plain post.
 */
package com.zaldelor.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class PayEvent<T> {

    public enum Message {
        PAY_SUCCEED,
        PAY_FINISG,
        SUB_MSG;
    }

    public Message msg;
    public T data;

    public PayEvent() {
    }

    public PayEvent(Message msg, T data) {
        this.msg = msg;
        this.data = data;
    }

    public PayEvent(Message msg) {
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

        // Retained as the single sticky PayEvent, so a subscriber registered later with sticky
        // delivery still receives it.
        EventBus.getDefault().postSticky(new PayEvent(msg, data));

    }

    /**
     * 无内容广播
     */
    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new PayEvent(msg));
    }
}
