/*
 * Looks up a scanned or typed batch or order number before in-store receiving continues.
 * queryToShopCode shows a loading indicator, then by search mode 100 or 101 sends the number as
 * batchCode or orderNo with the access token to the matching lookup endpoint. Either path returns
 * an id, a code and the mode through the single onSearchSucceed callback, so the view can tell the
 * result's kind from the mode. Loading is hidden in onFinish.
 */
package com.zaldelor.steward.pesenter.toShop;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.BatchToShopBean;
import com.zaldelor.steward.bean.OrderToShopBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.ToShopView;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 订单/批次入库逻辑实现
 */
public class ToShopPresenter extends BasePresenter<ToShopView> {

    public ToShopPresenter(ToShopView view, String TAG) {
        super(view, TAG);
    }


    /**
     * 查询验证订单或批次单号（根据模式区分）
     *
     * @param number     订单或批次单号
     * @param searchMode 查询模式   100（批次）    101（订单）
     */
    public void queryToShopCode(String number, int searchMode) {
        // Loading is closed only in the onFinish of whichever case runs.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        // Each case builds and subscribes its own typed Observable, because batch and order
        // lookups return different bean types.
        switch (searchMode) {
            case 100:
                //批量查询
                mHashMap.put("batchCode", number);
                Observable<BatchToShopBean> observable = apiStores.queryToShopBatchCode(Constant.createParameter(mHashMap));
                addSubscription(observable, new ApiCallback<BatchToShopBean>(TAG) {
                    @Override
                    public void onSuccess(BatchToShopBean model) {
                        if (model.getHttpCode() == 200) {
                            // For a batch, the id and code come from getId and getCode, so mode
                            // 100 passes the batch id, its code and 100.
                            mvpView.onSearchSucceed(model.getData().getId(), model.getData().getCode(), searchMode);
                        } else {
                            mvpView.showError(model.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        mvpView.hideLoading();
                    }
                });

                break;
            case 101:
                //订单查询
                mHashMap.put("orderNo", number);
                Observable<OrderToShopBean> observableOrder = apiStores.queryToShopOrderCode(Constant.createParameter(mHashMap));
                addSubscription(observableOrder, new ApiCallback<OrderToShopBean>(TAG) {
                    @Override
                    public void onSuccess(OrderToShopBean model) {
                        if (model.getHttpCode() == 200) {
                            // Order lookups read getOrderId and getOrderNo instead, so the view
                            // still receives the same id, code and mode triple.
                            mvpView.onSearchSucceed(model.getData().getOrderId(), model.getData().getOrderNo(), searchMode);
                        } else {
                            mvpView.showError(model.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        mvpView.hideLoading();
                    }
                });
                break;
        }

    }

}
