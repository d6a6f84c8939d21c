/*
 * Sends two backend requests for the chat screen and passes their results to a ChatdetailView: a
 * paged chat-history fetch and a token fetch. Each method builds a string map that includes the
 * access token from SaveParamets, wraps it with Constant.createParameter, and registers the
 * resulting call with addSubscription together with an ApiCallback. In both callbacks an httpCode
 * of 200 hands the payload to the view, and any other code sends the server message to showError.
 */
package com.zaldelor.steward.ui.chat.pesenter;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.CameraTokenBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.ui.chat.bean.ChatMsgData;
import com.zaldelor.steward.ui.chat.view.ChatdetailView;

import java.util.HashMap;

public class ChatPesenter extends BasePresenter<ChatdetailView> {
    public ChatPesenter(ChatdetailView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    //聊天记录
    public void chatMsglist(int pageNum){
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("clientId",SaveParamets.getUserId()+"");
        // The caller's pageNum is sent unchanged as startRow, and the page size is fixed at 20
        // rows.
        mHashMap.put("startRow",pageNum+"");
        mHashMap.put("pageSize","20");
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.chatMsglist(Constant.createParameter(mHashMap)),
                new ApiCallback<ChatMsgData>(TAG) {
                    @Override
                    public void onSuccess(ChatMsgData model) {
                        // Only an httpCode of exactly 200 counts as success; any other code, such
                        // as 500, goes to showError with the server message.
                        if (model.getHttpCode() == 200) {
                            mvpView.ChatSucceed(model.getData().getList());
                        } else {
                            mvpView.showError(model.getMsg());
                        }

                    }
                    @Override
                    public void onFinish() {
                        // The view's loadfinish is called from this onFinish hook, separately from
                        // the success branch.
                        mvpView.loadfinish();
                    }
                });
    }
    //获取七牛token
    public void qiniutoken() {
        // The spinner shown here is hidden in both onSuccess and onFinish.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.qiniutoken(Constant.createParameter(mHashMap)),
                new ApiCallback<CameraTokenBean>(TAG) {
                    @Override
                    public void onSuccess(CameraTokenBean model) {
                        mvpView.hideLoading();
                        if (model.getHttpCode() == 200) {
                            // Only the token string is passed on from the response data.
                            mvpView.loadQiLitoken(model.getData().getToken());
                        }else {
                            mvpView.showError(model.getMsg());
                        }
                    }
                    @Override
                    public void onFinish() {
                        mvpView.hideLoading();

                    }
                });

    }
}
