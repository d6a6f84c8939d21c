/*
 * Adds clothing to a batch by scanned code. scanReceiverOrder shows loading and sends the batch id
 * as inId, plus the scanned code, to searchBatchInReladd. It passes a 200 reply's data to
 * receiveSucceed or the message to showError, and onFinish then hides the loading indicator.
 */
package com.zaldelor.steward.pesenter.inFactory;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.BatchScanAddClothingBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.BatchScanAddClothingView;

import java.util.HashMap;

public class BatchScanAddClothingPresenter extends BasePresenter<BatchScanAddClothingView> {

    public BatchScanAddClothingPresenter(BatchScanAddClothingView mvpView, String  TAG) {
        super(mvpView, TAG);
    }


    /*添加衣物扫码接单*/
    public void scanReceiverOrder(String batchId, String scanCode) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("inId", batchId);
        // An empty scanCode is left out, so the request then carries only inId and the token.
        if (!CheckUtils.isEmpty(scanCode)) {
            mHashMap.put("scanCode", scanCode);
        }
        mHashMap.put("accessToken", SaveParamets.getToken());
        // This uses the same searchBatchInReladd endpoint that BatchDetailPresenter calls when no
        // ids are given, but reads the reply as a BatchScanAddClothingBean so its data can be
        // passed on.
        addSubscription(apiStores.searchBatchInReladd(Constant.createParameter(mHashMap)), new ApiCallback<BatchScanAddClothingBean>(TAG) {
            @Override
            public void onSuccess(BatchScanAddClothingBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.receiveSucceed(model.getData());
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
