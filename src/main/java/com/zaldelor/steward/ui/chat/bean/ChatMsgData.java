/*
 * Response wrapper whose list carries the chat messages.
 */
package com.zaldelor.steward.ui.chat.bean;

import com.zaldelor.steward.bean.BaseBean;

import java.util.List;

public class ChatMsgData extends BaseBean<ChatMsgData> {
    private List<ChatMsgBean> list;

    public List<ChatMsgBean> getList() {
        return list;
    }
}
