/*
 * Binds RFID cards to customers and looks customers up, either by card number or by keyword. Each
 * method shows a loading indicator, sends a token-carrying string map through
 * Constant.createParameter and apiStores, and hides the indicator in onFinish. Results reach the
 * view only on httpCode 200. The two queryKeyword overloads differ in what they send and in where
 * non-200 messages go.
 */
package com.zaldelor.steward.pesenter.valetRunners;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.SearchUserBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.bean.UserInfoCard;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.valetRunners.ClientView;

import io.reactivex.Observable;

import java.util.HashMap;

public class ClientPesenter extends BasePresenter<ClientView> {
    public ClientPesenter(ClientView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    //卡片绑定
    public void cardBinding(String userId, String rfidId) {

        mvpView.showLoading();

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        mHashMap.put("rfidId", rfidId);
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.cardBinding(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // On a 200 reply the string in getData() is passed on to cardBindingSucceed.
                    mvpView.cardBindingSucceed(model.getData());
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

    //通过卡号换取用户信息
    public void queryKeyword(String cardNumber, String rfidId) {
        mvpView.showLoading();

        HashMap<String, String> mHashMap = new HashMap<>();
        // The card number is sent under the key rfidNo.
        mHashMap.put("rfidNo", cardNumber);
        mHashMap.put("rfidSecret", "");
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.userInfoCard(Constant.createParameter(mHashMap)), new ApiCallback<UserInfoCard>(TAG) {
            @Override
            public void onSuccess(UserInfoCard model) {

                if (model.getHttpCode() == 200) {
                    UserInfoCard muserInfoCard = model.getData();
                    //判断是否绑定
                    if (muserInfoCard.getIsBinding()) {
                        mvpView.queryKeyword(muserInfoCard);
                    }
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

    /**
     * 精准查询客户信息
     *
     * @param keyword
     */
    public void queryKeyword(String keyword) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // This overload sends a free keyword and passes the matched data to queryPhoneSucced.
        mHashMap.put("keyword", keyword);
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<SearchUserBean> observable = apiStores.queryKeywordUse(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<SearchUserBean>(TAG) {

            @Override
            public void onSuccess(SearchUserBean model) {

                if (model.getHttpCode() == 200) {
                    mvpView.queryPhoneSucced(model.getData());
                } else {
                    // Errors from this lookup go to T.show with the reply's msg, not to the view's
                    // showError.
                    T.show(model.getMsg());
                }

            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }

        });
    }


}
