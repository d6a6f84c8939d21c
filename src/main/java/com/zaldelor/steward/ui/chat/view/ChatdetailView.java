/*
 * Callbacks through which the chat presenter delivers history pages, errors and a token to its
 * screen.
 */
package com.zaldelor.steward.ui.chat.view;

import com.zaldelor.steward.base.BaseView;
import com.zaldelor.steward.ui.chat.bean.ChatMsgBean;

import java.util.List;

/**
 * 聊天详情视图接口
 */
public interface ChatdetailView extends BaseView {
    //历史记录
    void ChatSucceed(List<ChatMsgBean> chatMsgBeans);
    //历史记录加载失败
    void ChatFail(String chatMsgBeans);
    //获取七牛token
    void loadQiLitoken(String token);
    /**
     * Called from the presenter's onFinish hook after a history request.
     */
    void loadfinish();

}
