/*
 * Loads paged order lists for the pick-up and warehousing tabs. requestReceiving picks one of two
 * list endpoints by a numeric type, and storeList queries the warehousing list with a
 * transfer-number filter. Both hand a WaitingOrderBean's data to the same receiveDataSucceed
 * callback and end with requestFinish, so the view treats either list the same way.
 */
package com.zaldelor.steward.pesenter.takeSend;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.WaitingOrderBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.TakePartStateTabView;

import io.reactivex.Observable;

import java.util.HashMap;

public class TakePartStateTabPresenter extends BasePresenter<TakePartStateTabView> {


    public TakePartStateTabPresenter(TakePartStateTabView mvpView, String TAG) {
        super(mvpView, TAG);
    }


    /**
     * 只有取和收才调用
     *
     * @param pageNum
     * @param pageSize
     * @param type     1：取没上架  2：取已上架  3：收没入库
     * @param expired  1：表示未超时   2：表示已超时  （type=1该参数有效）
     */
    public void requestReceiving(String pageNum, String pageSize, int type, int expired) {
        // Assigned by the switch below according to type.
        Observable<WaitingOrderBean> observable = null;

        HashMap<String, String> mHashMap = new HashMap<>();
        // Paging values arrive already as strings and are put in as given.
        mHashMap.put("pageNum", pageNum);
        mHashMap.put("pageSize", pageSize);
        mHashMap.put("accessToken", SaveParamets.getToken());

        switch (type) {
            // Type 1 is the only case that sends the expired flag. For example, type 1 with
            // expired 2 adds expired="2" before calling receiveNoTake.
            case 1:
                mHashMap.put("expired", "" + expired);
                observable = apiStores.receiveNoTake(Constant.createParameter(mHashMap));
                break;
            // Type 2 calls received with paging and token only, and the expired argument is
            // ignored.
            case 2:
                observable = apiStores.received(Constant.createParameter(mHashMap));
                break;
        }

        addSubscription(observable, new ApiCallback<WaitingOrderBean>(TAG) {
            @Override
            public void onSuccess(WaitingOrderBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.receiveDataSucceed(model.getData());
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // requestFinish is called from onFinish rather than onSuccess, so it does not
                // depend on which httpCode branch ran.
                mvpView.requestFinish();
            }
        });


    }


    /**
     * 取件，入库
     *
     * @param pageNum
     * @param pageSize
     * @param hasTransNo 0：表示未筛选  1：表示筛选有转单号订单 2：表示筛选无转单号订单
     */
    public void storeList(String pageNum, String pageSize, int hasTransNo) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("pageNum", pageNum);
        mHashMap.put("pageSize", pageSize);
        mHashMap.put("accessToken", SaveParamets.getToken());
        // hasTransNo is always sent, including 0 for no filter. For example, 2 becomes "2" to ask
        // for orders without a transfer number.
        mHashMap.put("hasTransNo", "" + hasTransNo);

        Observable<WaitingOrderBean> observable = apiStores.storeList(Constant.createParameter(mHashMap));

        addSubscription(observable, new ApiCallback<WaitingOrderBean>(TAG) {
            @Override
            public void onSuccess(WaitingOrderBean model) {
                // Shares the same success and error handling as requestReceiving, so the tab
                // cannot tell from the callback which query produced the data.
                if (model.getHttpCode() == 200) {
                    mvpView.receiveDataSucceed(model.getData());
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.requestFinish();
            }
        });
    }
}
