/*
 * Wraps a Message tag, optional payload and optional id for the default greenrobot EventBus;
 * postHasData posts it sticky so the bus retains it for later subscribers, postNoData posts a
 * plain event seen only by current subscribers.
 */
package com.zaldelor.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class AddClothingEvent<T> {

    public enum Message {
        unselect;
    }
    public Message msg;
    public T data;
    public String id;

    public AddClothingEvent() {
    }

    public AddClothingEvent(Message msg, T data) {
        this.msg = msg;
        this.data = data;
    }

    public AddClothingEvent(Message msg, T data, String id) {
        this.msg = msg;
        this.data = data;
        this.id = id;
    }

    public AddClothingEvent(Message msg) {
        this.msg = msg;
    }

    public Message getMessage() {
        return msg;
    }

    /**
     * Declares its own T, so the cast is unchecked; a mismatched target type throws
     * ClassCastException where the value is used.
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

        EventBus.getDefault().postSticky(new AddClothingEvent(msg, data));

    }

    /**
     * 无内容广播
     */
    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new AddClothingEvent(msg));
    }
}
