/*
 * Builds paged order-history requests for the HistoryOrderView screen and routes each reply back
 * to it. Each public method fills a string map with the page number, page size and saved access
 * token. It passes the map through Constant.createParameter and picks an apiStores endpoint from
 * its int arguments. The resulting Observable goes to addSubscription from BasePresenter. A reply
 * whose httpCode is 200 hands its data to a view callback specific to that method, any other code
 * shows its msg through showError, and each onFinish hook calls loadfinish so the view can end its
 * loading state.
 */
package com.zaldelor.steward.pesenter.me;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.EnterFactoryBean;
import com.zaldelor.steward.bean.TransFerHistoryBean;
import com.zaldelor.steward.bean.WaitingOrderBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.me.HistoryOrderView;

import io.reactivex.Observable;

import java.util.HashMap;

public class HistoryOrderPersenter extends BasePresenter<HistoryOrderView> {

    public HistoryOrderPersenter(HistoryOrderView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    /**
     * @param type        1 待接单 2已完成
     */
    public void loadOrders(final int type, int currenIndex, int size) {
        Observable<WaitingOrderBean> observable = null;
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("pageNum", "" + currenIndex);
        mHashMap.put("pageSize", "" + size);
        mHashMap.put("storeId", "");
        mHashMap.put("accessToken", SaveParamets.getToken());
        switch (type) {
            case 1:
                observable = apiStores.mating(Constant.createParameter(mHashMap));
                break;
            case 2:
                observable = apiStores.complete(Constant.createParameter(mHashMap));
                break;
        }


        addSubscription(observable, new ApiCallback<WaitingOrderBean>(TAG) {
            @Override
            public void onSuccess(WaitingOrderBean model) {
                // httpCode is the status carried inside the response body. Only 200 reaches
                // receiveNoTakeSucceed, and every other value shows the body's msg.
                if (model.getHttpCode() == 200) {
                    mvpView.receiveNoTakeSucceed(model.getData());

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


    /**
     * 获得物流订单
     *
     * @param type        物流订单类型
     * @param status      物流订单状态
     */
    public void loadLogisticsOrders(int type, int status, int currenIndex, int size) {
        Observable<EnterFactoryBean> observable = null;
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("pageNum", "" + currenIndex);
        mHashMap.put("pageSize", "" + size);
        // Unlike loadOrders, no storeId key is added here; only paging and the token are sent.
        mHashMap.put("accessToken", SaveParamets.getToken());

        switch (type) {
            case 1:
                switch (status) {
                    case 1:
                        observable = apiStores.arriveFactoryN(Constant.createParameter(mHashMap));
                        break;
                    case 2:
                        observable = apiStores.arriveStore(Constant.createParameter(mHashMap));

                        break;

                }
                break;
            case 2:
                switch (status) {
                    case 1:
                        observable = apiStores.reachFactoryIn(Constant.createParameter(mHashMap));
                        break;
                    case 2:
                        observable = apiStores.factoryOutOrdid(Constant.createParameter(mHashMap));

                        break;

                }
                break;
            case 3:
                switch (status) {
                    case 1:
                        observable = apiStores.reachClothingIn(Constant.createParameter(mHashMap));
                        break;
                    case 2:
                        observable = apiStores.reachClothingOut(Constant.createParameter(mHashMap));

                        break;

                }
                break;


        }


        addSubscription(observable, new ApiCallback<EnterFactoryBean>(TAG) {
            @Override
            public void onSuccess(EnterFactoryBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.historyOrderSucceed(model.getData());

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

    /**
     * 获取已转账订单
     */
    public void loadTransferOrders(int bizType, int type, int currenIndex, int size) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("pageNum", "" + currenIndex);
        mHashMap.put("pageSize", "" + size);
        mHashMap.put("bizType", ""+bizType);
        mHashMap.put("type", ""+type);
        mHashMap.put("accessToken", SaveParamets.getToken());

        Observable<TransFerHistoryBean> observable = apiStores.transferRelQueryHistory(Constant.createParameter(mHashMap));


        addSubscription(observable, new ApiCallback<TransFerHistoryBean>(TAG) {
            @Override
            public void onSuccess(TransFerHistoryBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.historyTransFerSucceed(model.getData());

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
