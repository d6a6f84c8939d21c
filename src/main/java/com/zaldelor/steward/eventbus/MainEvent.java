/*
 * Bundles a Message tag, optional payload and id into an event for the default greenrobot
 * EventBus, posted sticky when data is attached and as a plain one-shot post otherwise.
 */
package com.zaldelor.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class MainEvent<T> {

    public enum Message {
        UN_BUNDLE,
        START_WORK; // 开始接单
    }

    public Message msg;
    public T data;
    public String id;

    public MainEvent() {
    }

    public MainEvent(Message msg, T data) {
        this.msg = msg;
        this.data = data;
    }

    public MainEvent(Message msg, T data, String id) {
        this.msg = msg;
        this.data = data;
        this.id = id;
    }

    public MainEvent(Message msg) {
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

        // The sticky copy stays in the bus until removed, and a newer sticky MainEvent with any
        // Message overwrites it.
        EventBus.getDefault().postSticky(new MainEvent(msg, data));

    }

    /**
     * 无内容广播
     */
    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new MainEvent(msg));
    }
}
