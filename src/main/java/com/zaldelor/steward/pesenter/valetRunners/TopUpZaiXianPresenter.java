/*
 * Loads one page of the online top-up record list. pageNum and pageSize are sent as strings
 * together with the access token. On httpCode 200 the page data goes to listSucceed; otherwise the
 * server message is shown. No loading indicator is shown, and onFinish calls the view's loadfinish
 * instead of hideLoading.
 */
package com.zaldelor.steward.pesenter.valetRunners;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.RechargeBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.valetRunners.TopUpZaiXianView;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 在线充值 presenter
 */
public class TopUpZaiXianPresenter extends BasePresenter<TopUpZaiXianView> {
    public TopUpZaiXianPresenter(TopUpZaiXianView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    public void topUpZaiXian(int pageNum, int pageSize) {

        HashMap mHashMap = new HashMap<>();
        // For example, page 2 with 20 rows per page sends "2" and "20".
        mHashMap.put("pageNum", "" + pageNum);
        mHashMap.put("pageSize", "" + pageSize);
        mHashMap.put("accessToken", SaveParamets.getToken());

        Observable<RechargeBean> observable = apiStores.queryRechargeList(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<RechargeBean>(TAG) {
            @Override
            public void onSuccess(RechargeBean model) {
                if (model.getHttpCode() == 200) {
                    ((TopUpZaiXianView) mvpView).listSucceed(model.getData());
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.loadfinish();
            }
        });


    }
}
