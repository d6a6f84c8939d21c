/*
 * Builds string parameter maps for the in-factory batch screens, sends them through apiStores and
 * passes the results to InFactoryListView. Each method adds the stored access token, wraps the map
 * with Constant.createParameter and registers the observable with addSubscription. Its ApiCallback
 * treats httpCode 200 in the response body as success and otherwise shows the body's msg. The
 * paged list load reports completion through loadfinish, while the complete, delete and add
 * actions call showLoading before the request and hideLoading in onFinish.
 */
package com.zaldelor.steward.pesenter.inFactory;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.BaseBean;
import com.zaldelor.steward.bean.BatchlTabBean;
import com.zaldelor.steward.bean.FactoryBatchBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.InFactoryListView;

import io.reactivex.Observable;

import java.util.HashMap;

public class InFactoryListPresenter extends BasePresenter<InFactoryListView> {
    public InFactoryListPresenter(InFactoryListView mvpView, String TAG) {
        super(mvpView, TAG);
    }
    /**
     * 入厂批次列表
     * @param status 状态,为空时不传
     * @param pageNum
     * @param pageSize
     */
    public void orderProductBatchIn(String status, int pageNum, int pageSize) {
        // A status entry is added only when status is non-empty, so an empty string requests the
        // list without a status filter; status must not be null because isEmpty is called on it.
        HashMap<String, String> mHashMap = new HashMap<>();
        if (!status.isEmpty()){
            mHashMap.put("status",status);
        }
        // Page values are sent as decimal strings, e.g. pageNum 3 becomes "3" and pageSize 20
        // becomes "20".
        mHashMap.put("pageNum", pageNum + "");
        mHashMap.put("pageSize", pageSize + "");
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<BatchlTabBean> observable  = apiStores.orderProductBatchIn(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<BatchlTabBean>(TAG) {
            @Override
            public void onSuccess(BatchlTabBean model) {
                // Success is decided by the httpCode field inside the response body, not by the
                // transport result; any other code passes the server's msg to showError.
                if (model.getHttpCode() == 200) {
                    mvpView.loadSuccess(model.getData());
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // The list load never calls showLoading, so loadfinish is the only completion
                // signal the view gets for it.
                mvpView.loadfinish();
            }
        });
    }

    /**
     * 完结
     * @param id
     */
    public void orderProductComplete(String id) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id",id);
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<BaseBean> observable  = apiStores.orderProductcomplete(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<BaseBean>(TAG) {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    // The view receives a fixed success message here rather than text from the
                    // server.
                    mvpView.loadFinishSuccess("操作成功");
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
     * 删除
     * @param id
     */
    public void batchIndelete(String id) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id",id);
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<BaseBean> observable  = apiStores.batchIndelete(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<BaseBean>(TAG) {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    // Delete and complete send the same id-and-token parameters but call different
                    // endpoints and different view callbacks.
                    mvpView.deleteSuccess("删除成功");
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
     * 添加到入厂批次
     */
    public void batchInadd() {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderProIds","");
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<FactoryBatchBean> observable  = apiStores.batchInadd(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<FactoryBatchBean>(TAG) {
            @Override
            public void onSuccess(FactoryBatchBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.batchInAddSuccess(model.getData());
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
