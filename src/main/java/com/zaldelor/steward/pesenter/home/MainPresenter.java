/*
 * Loads counts for the main screen: takeCount fetches a valet count and queryUnreadCnt fetches the
 * unread count. Each sends the saved access token through Constant.createParameter and
 * addSubscription and reports to MainView. queryUnreadCnt wraps its call in showLoading and
 * hideLoading, while takeCount shows no indicator and reports nothing when the reply is not 200.
 */
package com.zaldelor.steward.pesenter.home;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.ChaMessageCount;
import com.zaldelor.steward.bean.ValetCountBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.MainView;

import io.reactivex.Observable;

import java.util.HashMap;

public class MainPresenter extends BasePresenter<MainView> {

    public MainPresenter(MainView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    public void takeCount() {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.takeCount(Constant.createParameter(mHashMap)), new ApiCallback<ValetCountBean>(TAG) {
            @Override
            public void onSuccess(ValetCountBean model) {
                // A non-200 reply is dropped without any view call. The null check on mvpView
                // keeps a reply from being delivered when no view is set.
                if (model.getHttpCode() == 200 && mvpView != null) {
                    mvpView.valetCountSucceed(model.getData());
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /*获取首页数量*/
    public void queryUnreadCnt() {
        // The indicator shown here is hidden in onFinish. The request pairs the saved user id,
        // sent as workId, with the token.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("workId", "" + SaveParamets.getUserId());
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<ChaMessageCount> observable = apiStores.queryUnreadCnt(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<ChaMessageCount>(TAG) {
            @Override
            public void onSuccess(ChaMessageCount model) {
                if (model.getHttpCode() == 200) {
                    mvpView.queryUnreadCntSucceed(model.getData());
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
