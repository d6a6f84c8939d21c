/*
 * Lists the batches that items can be moved into. orderProductBatchIn fetches a page with isFinish
 * set to "0", drops entries whose id equals batchId, and passes the rest to clothIngTable. A
 * non-200 reply goes to showError, and onFinish calls loadfinish.
 */
package com.zaldelor.steward.pesenter.inFactory;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.BatchlTabBean;
import com.zaldelor.steward.bean.FactoryBatchBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.BatchMoveClothingListView;

import java.util.HashMap;
import java.util.List;

public class BatchMoveClothingListPresenter extends BasePresenter<BatchMoveClothingListView> {

    public BatchMoveClothingListPresenter(BatchMoveClothingListView mvpView, String  TAG) {
        super(mvpView, TAG);
    }



    /**
     * batchId is final because the callback compares against it; it is only used for filtering and
     * is not put in the request map.
     */
    public void orderProductBatchIn(final String batchId, int pageNum, int pageSize) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("pageNum", "" + pageNum);
        mHashMap.put("pageSize", "" + pageSize);
        // isFinish is fixed at "0" for every page; only pageNum and pageSize vary between calls.
        mHashMap.put("isFinish", "0");
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.orderProductBatchIn(Constant.createParameter(mHashMap)), new ApiCallback<BatchlTabBean>(TAG) {
            @Override
            public void onSuccess(BatchlTabBean model) {
                if (model.getHttpCode() == 200) {
                    List<FactoryBatchBean> mMoveData = model.getData().getList();
                    // The list is edited in place before it is handed over, so the view gets the
                    // same List object with the matching entries taken out. For example, 10
                    // fetched entries with one match arrive as 9.
                    for (int i = 0; i < mMoveData.size(); i++) {
                        if(mMoveData.get(i).getId().equals(batchId)){
                            mMoveData.remove(i);
                        }
                    }
                    mvpView.clothIngTable(mMoveData);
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
