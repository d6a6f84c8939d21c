/*
 * Carries a Message tag with optional payload and id over the default greenrobot EventBus, which
 * delivers it to subscribers of BatchEvent; the two static helpers build and post it without
 * setting id.
 */
package com.zaldelor.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class BatchEvent<T> {

    public enum Message {
        againlogin, Msgcount,infoCnt;
    }

    public Message msg;
    public T data;
    public String id;

    public BatchEvent() {
    }

    public BatchEvent(Message msg, T data) {
        this.msg = msg;
        this.data = data;
    }

    public BatchEvent(Message msg, T data, String id) {
        this.msg = msg;
        this.data = data;
        this.id = id;
    }

    public BatchEvent(Message msg) {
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

        EventBus.getDefault().postSticky(new BatchEvent(msg, data));

    }

    /**
     * 无内容广播
     */
    public static <T> void postNoData(Message msg) {
        // Plain post: nothing is retained, so a subscriber registering after this call never
        // receives the event.
        EventBus.getDefault().post(new BatchEvent(msg));
    }
}
