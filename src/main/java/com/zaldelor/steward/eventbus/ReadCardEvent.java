/*
 * Carries a READCARD or NOSUPPORT tag, optional payload and id through the default greenrobot
 * EventBus; postHasData posts it sticky so later subscribers get it too, postNoData posts a plain
 * event only present subscribers get.
 */
package com.zaldelor.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class ReadCardEvent<T> {

    public enum Message {
        READCARD,
        NOSUPPORT;
    }

    public Message msg;
    public T data;
    public String id;

    public ReadCardEvent() {
    }

    public ReadCardEvent(Message msg, T data) {
        this.msg = msg;
        this.data = data;
    }

    public ReadCardEvent(Message msg, T data, String id) {
        this.msg = msg;
        this.data = data;
        this.id = id;
    }

    public ReadCardEvent(Message msg) {
        this.msg = msg;
    }

    public Message getMessage() {
        return msg;
    }

    /**
     * Unchecked cast to a method-scoped T unrelated to the class parameter; assigning to the wrong
     * type throws ClassCastException at that site.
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

        EventBus.getDefault().postSticky(new ReadCardEvent(msg, data));

    }

    /**
     * 无内容广播
     */
    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new ReadCardEvent(msg));
    }
}
