/*
 * Runs the batch detail screen: batchProductDetail loads the batch header, atchInRellist pages
 * through the clothing in it, and the other methods complete the batch and delete, add or move
 * items. Each request sends the saved access token through Constant.createParameter and
 * addSubscription and reports to BatchDetailView. The four write operations show the loading
 * indicator first and hide it in onFinish. Completing a batch then reloads the header through
 * batchProductDetail, while delete, add and move call refreshData with a fixed message and leave
 * reloading to the view.
 */
package com.zaldelor.steward.pesenter.inFactory;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.BaseBean;
import com.zaldelor.steward.bean.BatchlistBean;
import com.zaldelor.steward.bean.FactoryBatchBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.BatchDetailView;

import io.reactivex.Observable;

import java.util.HashMap;

/*
 * 批次详情
 * */
public class BatchDetailPresenter extends BasePresenter<BatchDetailView> {

    public BatchDetailPresenter(BatchDetailView mvpView, String TAG) {
        super(mvpView, TAG);
    }


    /*批次详情*/
    public void batchProductDetail(String id) {
        HashMap<String, String> mHashMap = new HashMap<>();
        // The batch is keyed by id here, but by inId in the list, add and move requests.
        mHashMap.put("id", id);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.batchProductDetail(Constant.createParameter(mHashMap)), new ApiCallback<FactoryBatchBean>(TAG) {
            @Override
            public void onSuccess(FactoryBatchBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadTopSuccess(model.getData());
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
     * Pages the batch's clothing items. The id goes out as inId together with the page fields, a
     * 200 reply goes to loadlListSuccess, and loadfinish ends the list's load state.
     */
    public void atchInRellist(String id, int pageNum, int pageSize) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("inId", id);
        mHashMap.put("pageNum", "" + pageNum);
        mHashMap.put("pageSize", "" + pageSize);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.atchInRellist(Constant.createParameter(mHashMap)), new ApiCallback<BatchlistBean>(TAG) {
            @Override
            public void onSuccess(BatchlistBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadlListSuccess(model.getData());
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

    /*批次完成*/
    public void atchIncomplete(final String id) {
        // id is final because the anonymous callback reuses it to reload the batch header after a
        // successful completion.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.atchIncomplete(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>(TAG) {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    // After the batch is completed, the header is fetched again so the view shows
                    // its new state; that second request runs on its own callback.
                    batchProductDetail(id);
                    // The fixed success text is shown through showError, the same view method used
                    // for server errors.
                    mvpView.showError("批次完成");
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

    /*删除操作*/
    public void batchInReldelete(String id) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The id is sent under the key ids, not id or inId as in the other requests.
        mHashMap.put("ids", id);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.BatchInReldelete(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>(TAG) {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.refreshData("删除成功");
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


    /*添加衣物操作*/
    public void batchInReladd(String id, String addid, String scanCode) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("inId", id);
        // orderProIds and scanCode are each added only when non-empty, so either one or both may
        // be missing from the request.
        if (!CheckUtils.isEmpty(addid)) {
            mHashMap.put("orderProIds", addid);
        }
        if (!CheckUtils.isEmpty(scanCode)) {
            mHashMap.put("scanCode", scanCode);
        }
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable Observable;
        // A non-empty addid selects batchInReladd; otherwise searchBatchInReladd is called. For
        // example, an empty addid with a scanned code sends only inId, scanCode and the token.
        if (!CheckUtils.isEmpty(addid)) {
            Observable = apiStores.batchInReladd(Constant.createParameter(mHashMap));
        } else {
            Observable = apiStores.searchBatchInReladd(Constant.createParameter(mHashMap));
        }
        addSubscription(Observable, new ApiCallback<BaseBean>(TAG) {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.refreshData("操作成功");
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

    /*移动到批次*/
    public void batchshift(String id, String productIds) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("inId", id);
        // productIds is put without an emptiness check, unlike in batchInReladd, and refreshData
        // receives the fixed text on 200.
        mHashMap.put("orderProIds", productIds);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.batchshift(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>(TAG) {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.refreshData("操作成功");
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
