/*
 * Redeems a code on behalf of another user by sending the code, the target userId and the stored
 * access token. Loading is shown while the request runs and hidden in onFinish. On httpCode 200
 * the response data, cast to String, goes to redeemSucceed; any other code shows the server
 * message.
 */
package com.zaldelor.steward.pesenter.valetRunners;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.BaseBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.valetRunners.TopUpOtherView;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 为他人充值 选择补贴礼品Presenter
 */
public class TopUpOtherPresenter extends BasePresenter<TopUpOtherView> {
    public TopUpOtherPresenter(TopUpOtherView mvpView, String TAG) {
        super(mvpView, TAG);
    }


    public void redeem(String redeemCode, final String userId) {

        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("redeemCode", redeemCode);
        mHashMap.put("accessToken", SaveParamets.getToken());
        mHashMap.put("userId", userId);

        Observable<BaseBean> observable = apiStores.redeem(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<BaseBean>(TAG) {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    // The data field must hold a String for this endpoint; any other type throws
                    // ClassCastException at this cast.
                    mvpView.redeemSucceed((String)model.getData());
                } else {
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
