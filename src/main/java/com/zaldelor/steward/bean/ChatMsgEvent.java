/*
 * Carries a chat record id, which the no-argument constructor leaves null.
 */
package com.zaldelor.steward.bean;

public class ChatMsgEvent {

    /**
     * 聊天记录id
     */
    public String id;

    public ChatMsgEvent() {
    }
}
