/*
 * Event object for the default greenrobot EventBus, pairing one of eight Message tags with an
 * optional payload and id; the static helpers choose between sticky and plain delivery.
 */
package com.zaldelor.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class AppEvent<T> {

    public enum Message {
        update, add, remove, next, addbatch, movebatch, allSelect, allMovebatch;
    }

    public Message msg;
    public T data;
    public String id;

    public AppEvent() {
    }

    public AppEvent(Message msg, T data) {
        this.msg = msg;
        this.data = data;
    }

    public AppEvent(Message msg, T data, String id) {
        this.msg = msg;
        this.data = data;
        this.id = id;
    }

    public AppEvent(Message msg) {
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
    public static <T> void postHasData(AppEvent.Message msg, T data) {

        // EventBus keeps one sticky event per class, so this replaces any earlier sticky AppEvent
        // regardless of its Message; the id stays null.
        EventBus.getDefault().postSticky(new AppEvent(msg, data));

    }

    /**
     * 无内容广播
     */
    public static <T> void postNoData(AppEvent.Message msg) {
        EventBus.getDefault().post(new AppEvent(msg));
    }
}
