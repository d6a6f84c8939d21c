/*
 * Loads daily or monthly earnings for TodayEarningsView. myIncome shows loading, sends a date and
 * the saved token through Constant.createParameter to one of two endpoints, and subscribes with
 * addSubscription. On httpCode 200 the data goes to todayEarningSucceed, otherwise msg goes to
 * showError, and onFinish hides loading.
 */
package com.zaldelor.steward.pesenter.me.myEarnings;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.TodayEarningBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.me.myEarnings.TodayEarningsView;

import io.reactivex.Observable;

import java.util.HashMap;

public class TodayEarningsPesenter extends BasePresenter<TodayEarningsView> {
    public TodayEarningsPesenter(TodayEarningsView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    /**
     * 日收益 月收益
     *
     * @param type 1日收益 2月收益
     */
    public void myIncome(String data, String type) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("date", data);
        mHashMap.put("accessToken", SaveParamets.getToken());

        Observable<TodayEarningBean> mObservable;
        if (type.equals("1")) {
            mObservable = apiStores.dayIncome(Constant.createParameter(mHashMap));
        } else {
            mObservable = apiStores.monthIncome(Constant.createParameter(mHashMap));
        }

        addSubscription(mObservable, new ApiCallback<TodayEarningBean>(TAG) {
            @Override
            public void onSuccess(TodayEarningBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.todayEarningSucceed(model.getData());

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
