/*
 * Typed message for the default greenrobot EventBus: a Message tag, optional payload and id.
 * Data-bearing events go out sticky and stay available to later registrants; tag-only events are
 * posted once to current subscribers.
 */
package com.zaldelor.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class ChatEvent<T> {

    public enum Message {
        WOKE_STATE,
        MESSAGE_CHAT;
    }

    public Message msg;
    public T data;
    public String id;

    public ChatEvent() {
    }

    public ChatEvent(Message msg, T data) {
        this.msg = msg;
        this.data = data;
    }

    public ChatEvent(Message msg, T data, String id) {
        this.msg = msg;
        this.data = data;
        this.id = id;
    }

    public ChatEvent(Message msg) {
        this.msg = msg;
    }

    public Message getMessage() {
        return msg;
    }

    /**
     * The method-level T is independent of the class parameter; the unchecked cast lets the
     * caller's assignment pick the type, and a mismatch throws ClassCastException there.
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
    public static <T> void postHasData(ChatEvent.Message msg, T data) {

        EventBus.getDefault().postSticky(new ChatEvent(msg, data));

    }

    /**
     * 无内容广播
     */
    public static <T> void postNoData(ChatEvent.Message msg) {
        EventBus.getDefault().post(new ChatEvent(msg));
    }
}
