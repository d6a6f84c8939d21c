/*
 * Backs the racking screen with three server calls that share one shape: show loading, build a
 * parameter map with the access token, subscribe, report by body code and hide loading in
 * onFinish. One call looks up order details from a scanned code. The other two send a shelf number
 * keyed by an item id or by an order id. Both shelf calls report success through the same
 * clothesShelfSuccess callback, so the view cannot tell from that callback which one finished.
 */
package com.zaldelor.steward.pesenter.racking;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.BaseBean;
import com.zaldelor.steward.bean.OrderInformationBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.RackingView;

import java.util.HashMap;

public class RackingPresenter  extends BasePresenter<RackingView> {
    public RackingPresenter(RackingView mvpView, String TAG) {
        super(mvpView, TAG);
    }


    /**
     * The scanned text goes out as scanCode. A 200 hands the data to requestSuccess, and any other
     * code passes the server message to requestFailure rather than showError.
     */
    public void onRequestOrderInformation(String strCode){
        mvpView.showLoading();

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("scanCode", strCode);
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.queryOrderInfo( Constant.createParameter(mHashMap)), new ApiCallback<OrderInformationBean>(TAG) {
            @Override
            public void onSuccess(OrderInformationBean  model) {
                if (model.getHttpCode()==200){
                    mvpView.requestSuccess(model.getData());
                }else {
                    mvpView.requestFailure(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }

        });

    }

    /**
     * Sends an id together with shelfNo. Only the body code decides between clothesShelfSuccess
     * and showError.
     */
    public void clothesShelf(String id,String shelfNo){
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("shelfNo", shelfNo);
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.clothesShelf( Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>(TAG) {
            @Override
            public void onSuccess(BaseBean  model) {
                if (model.getHttpCode()==200){
                    mvpView.clothesShelfSuccess();
                }else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }

        });
    }


    public void clothesOrderShelf(String orderId,String stoerShelfNo){
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        // The parameter is spelled stoerShelfNo but is sent under the key storeShelfNo.
        mHashMap.put("storeShelfNo", stoerShelfNo);
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.clothesOrderShelf( Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>(TAG) {
            @Override
            public void onSuccess(BaseBean  model) {
                if (model.getHttpCode()==200){
                    mvpView.clothesShelfSuccess();
                }else {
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
