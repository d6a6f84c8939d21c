/*
 * Carries its single Message tag, WOKE_STATE, with optional payload and id over the default
 * greenrobot EventBus; postHasData keeps it sticky for later subscribers, postNoData posts it
 * once.
 */
package com.zaldelor.steward.eventbus;

import org.greenrobot.eventbus.EventBus;

public class WorkEvent<T> {

    public enum Message {
        WOKE_STATE;
    }

    public Message msg;
    public T data;
    public String id;

    public WorkEvent() {
    }

    public WorkEvent(Message msg, T data) {
        this.msg = msg;
        this.data = data;
    }

    public WorkEvent(Message msg, T data, String id) {
        this.msg = msg;
        this.data = data;
        this.id = id;
    }

    public WorkEvent(Message msg) {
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

        // Sticky events are held per class, so each call replaces the previously retained
        // WorkEvent; id is never set on this path.
        EventBus.getDefault().postSticky(new WorkEvent(msg, data));

    }

    /**
     * 无内容广播
     */
    public static <T> void postNoData(Message msg) {
        EventBus.getDefault().post(new WorkEvent(msg));
    }
}
