/*
 * Runs the same orderTakeList query as the pick list, but for a search screen. It shows the
 * loading state before building the request. A body code of 200 sends the data to serarchSuccess
 * and any other code sends the message to showError. Loading is hidden in onFinish.
 */
package com.zaldelor.steward.pesenter.pickClothing;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.OrdersListBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.PickSearchView;

import java.util.HashMap;

public class PickSearchPresenter  extends BasePresenter<PickSearchView> {

    public PickSearchPresenter(PickSearchView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    public void pickTakeList(String searchValue,int pageNum,int pageSize){
        // Called before the map is built, so loading is up for the whole request; only the
        // onFinish below clears it.
        mvpView.showLoading();

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("searchValue", searchValue);
        mHashMap.put("pageNum", pageNum+"");
        mHashMap.put("pageSize", pageSize+"");
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.orderTakeList( Constant.createParameter(mHashMap)), new ApiCallback<OrdersListBean>(TAG) {
            @Override
            public void onSuccess(OrdersListBean model) {
                if (model.getHttpCode()==200){
                    mvpView.serarchSuccess(model.getData());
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
