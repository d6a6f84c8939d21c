/*
 * Runs an order search against one of two endpoints chosen by a numeric flag, then hands the list
 * inside the response to the view. searchSrt builds the shared parameter map first, then picks the
 * endpoint, and subscribes only when a flag matched. Results reach receiveSearchDataSucceed,
 * server errors reach showError, and requestFinish closes the call.
 */
package com.zaldelor.steward.pesenter.search;

import android.util.Log;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.TakeSendPieceBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.search.OrderCommonSearchView;

import io.reactivex.Observable;

import java.util.HashMap;

public class OrderCommonSearchPresenter extends BasePresenter<OrderCommonSearchView> {
    public OrderCommonSearchPresenter(OrderCommonSearchView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    /**
     * pageNum and pageSize arrive as strings and go into the map unchanged, unlike the int-based
     * pick list presenters.
     */
    public void searchSrt(int searchFlag, String searchValue, String pageNum, String pageSize) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("pageNum", pageNum);
        mHashMap.put("pageSize", pageSize);
        mHashMap.put("searchValue", searchValue);
        mHashMap.put("accessToken", SaveParamets.getToken());

        Observable<TakeSendPieceBean> observable = null;
        // Flag 1 calls queryWaitOrder and flag 2 calls queryTakeSendAllData. Any other value
        // leaves observable null.
        switch (searchFlag) {
            case 1:
                Log.d("接单", "searchSrt: ");
                observable = apiStores.queryWaitOrder(Constant.createParameter(mHashMap));
                break;
            case 2:
                Log.d("取送", "searchSrt: ");
                observable = apiStores.queryTakeSendAllData(Constant.createParameter(mHashMap));
                break;
            default:
                break;
        }
        // With no endpoint chosen, the method calls T.show with a message and returns before
        // addSubscription, so neither onSuccess nor requestFinish runs for that request.
        if (null == observable) {
            T.show("参数错误！");
            return;
        }
        addSubscription(observable, new ApiCallback<TakeSendPieceBean>(TAG) {
            @Override
            public void onSuccess(TakeSendPieceBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.receiveSearchDataSucceed(model.getData().getList());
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
