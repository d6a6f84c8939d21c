/*
 * Loads a page of batches for the add-clothing list by sending pageNum, pageSize and the saved
 * token to batchInList. A 200 reply passes its data to clothIngTable, any other reply passes its
 * message to showError, and onFinish calls loadfinish regardless of that branch.
 */
package com.zaldelor.steward.pesenter.inFactory;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.BatchlistBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.BatchAddClothingListView;

import java.util.HashMap;

public class BatchAddClothingListPresenter extends BasePresenter<BatchAddClothingListView> {

    public BatchAddClothingListPresenter(BatchAddClothingListView mvpView, String  TAG) {
        super(mvpView, TAG);
    }


    /*批次订单列表*/
    public void batchInList(int pageNum, int pageSize) {
        HashMap<String, String> mHashMap = new HashMap<>();
        // Page values are sent as strings, so pageNum 1 with pageSize 20 puts "1" and "20" in the
        // map beside the token.
        mHashMap.put("pageNum", "" + pageNum);
        mHashMap.put("pageSize", "" + pageSize);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.batchInList(Constant.createParameter(mHashMap)), new ApiCallback<BatchlistBean>(TAG) {
            @Override
            public void onSuccess(BatchlistBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.clothIngTable(model.getData());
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
