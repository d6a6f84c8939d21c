/*
 * Backs the message screen: pushMsgWork loads a page of pushed messages and allReadpushMsg marks
 * all of them read. Both send the saved access token via Constant.createParameter and
 * addSubscription and report to MyMessageView, using showError for a non-200 reply.
 */
package com.zaldelor.steward.pesenter.home;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.MyMessageBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.MyMessageView;

import java.util.HashMap;

public class MyMessagePresenter extends BasePresenter<MyMessageView> {

    public MyMessagePresenter(MyMessageView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    public void pushMsgWork(int pageNum, int pageSize) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("pageNum", "" + pageNum);
        mHashMap.put("pageSize", "" + pageSize);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.pushMsgWork(Constant.createParameter(mHashMap)), new ApiCallback<MyMessageBean>(TAG) {
            @Override
            public void onSuccess(MyMessageBean mBean) {
                if (mBean.getHttpCode() == 200) {
                    // The response nests another MyMessageBean under data, and only that inner
                    // bean's getList() result reaches messageSucceed.
                    MyMessageBean mData = mBean.getData();
                    mvpView.messageSucceed(mData.getList());
                } else {
                    mvpView.showError(mBean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // loadfinish ends the list's load state; unlike allReadpushMsg, this method shows
                // no loading dialog.
                mvpView.loadfinish();
            }
        });
    }

    public void allReadpushMsg() {
        // The loading indicator stays up until onFinish hides it. On 200 the view gets
        // allReadSuccess with no data, so any list update is left to the view.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.readAll(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean mBean) {
                if (mBean.getHttpCode() == 200) {
                    mvpView.allReadSuccess();
                } else {
                    mvpView.showError(mBean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }
}
