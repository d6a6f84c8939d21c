/*
 * Loads one page of the pick-up order list for a PickListView. pickTakeList packs the search text,
 * page number, page size and stored access token into a map, sends it through orderTakeList, and
 * routes the answer back to the view. A body code of 200 delivers the data via loadSuccess. Any
 * other code, or a transport failure, goes to loadFail, and loadfinish runs in onFinish.
 */
package com.zaldelor.steward.pesenter.pickClothing;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.OrdersListBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.PickListView;

import java.util.HashMap;

public class PickListPresenter  extends BasePresenter<PickListView> {


    public PickListPresenter(PickListView mvpView, String TAG) {
        super(mvpView, TAG);
    }


    public void pickTakeList(String searchValue,int pageNum,int pageSize){
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("searchValue", searchValue);
        // Numbers are sent as strings, so page 2 with a size of 20 goes out as "2" and "20".
        mHashMap.put("pageNum", pageNum+"");
        mHashMap.put("pageSize", pageSize+"");
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.orderTakeList( Constant.createParameter(mHashMap)), new ApiCallback<OrdersListBean>(TAG) {
            @Override
            public void onSuccess(OrdersListBean  model) {
                if (model.getHttpCode()==200){
                    mvpView.loadSuccess(model.getData());
                }else {
                    mvpView.loadFail(model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                mvpView.loadFail(msg);
            }

            @Override
            public void onFinish() {
                mvpView.loadfinish();
            }

        });

    }



}
