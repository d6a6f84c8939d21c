/*
 * Loads the data an order-submit screen needs and then submits the order. Every request follows
 * one pattern: show loading, build a parameter map, wrap it with Constant.createParameter, and
 * hand the observable plus an ApiCallback to addSubscription from BasePresenter. A response counts
 * as successful only when its httpCode is 200, and its payload then goes to the matching
 * OrderSubmitView method. onFinish hides the loading indicator. The three requests share no state
 * and can be called in any order.
 */
package com.zaldelor.steward.pesenter.valetRunners;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.OrderInfoBean;
import com.zaldelor.steward.bean.ServiceTimeListBean;
import com.zaldelor.steward.bean.StoreBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.valetRunners.OrderSubmitView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class OrderSubmitPesenter extends BasePresenter<OrderSubmitView> {

    public OrderSubmitPesenter(OrderSubmitView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    /**
     * Fetches the store list with only the stored access token. A non-200 response is not reported
     * to the view here; only the loading indicator is cleared.
     */
    public void storelist() {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.storelist(Constant.createParameter(mHashMap)), new ApiCallback<StoreBean>(TAG) {
            @Override
            public void onSuccess(StoreBean model) {
                if (model.getHttpCode() == 200) {
                    List<StoreBean> mStoreData = model.getData();
                    ((OrderSubmitView) mvpView).storelistSucceed(mStoreData);
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /**
     * The caller's map is sent as given, and no accessToken is added here, unlike the other two
     * requests. The created order's data goes to orderAddSucceed, and any other code shows the
     * server message.
     */
    public void orderAdd(HashMap mHashMap) {
        mvpView.showLoading();
        Observable<OrderInfoBean> mRechargeBeanObservable = apiStores.storeCreateOrder(Constant.createParameter(mHashMap));
        addSubscription(mRechargeBeanObservable, new ApiCallback<OrderInfoBean>(TAG) {
            @Override
            public void onSuccess(OrderInfoBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.orderAddSucceed(model.getData());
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
     * modeType selects the endpoint: 1 uses serviceTakeTime and 2 uses serviceSendTime. The same
     * value is handed back to serviceTimeSucceed so the view can tell which time list arrived.
     */
    public void serviceTime(final int modeType) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<ServiceTimeListBean> mobservable = null;
        if (1 == modeType) {
            mobservable = apiStores.serviceTakeTime(Constant.createParameter(mHashMap));
        } else if (2 == modeType) {
            mobservable = apiStores.serviceSendTime(Constant.createParameter(mHashMap));
        }
        addSubscription(mobservable, new ApiCallback<ServiceTimeListBean>(TAG) {
            @Override
            public void onSuccess(ServiceTimeListBean model) {
                if (model.getHttpCode() == 200) {
                    ((OrderSubmitView) mvpView).serviceTimeSucceed(modeType, model.getData());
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
