/*
 * Presenter that looks up a product list by a scanned keyword and hands it to its view.
 * queryClothingList shows loading and puts the keyword and the saved access token into a string
 * map. It wraps the map with Constant.createParameter and subscribes through addSubscription from
 * BasePresenter. The ApiCallback passes a 200 payload's pro list to the view, or passes the
 * message to showError; onFinish then ends both the list state and the loading indicator.
 */
package com.zaldelor.steward.pesenter.storagePhoto;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.StorageListBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.StoragePhotoClothingListView;

import java.util.HashMap;

public class StoragePhotoClothingListPresenter extends BasePresenter<StoragePhotoClothingListView> {

    public StoragePhotoClothingListPresenter(StoragePhotoClothingListView mvpView, String httpTag) {
        super(mvpView, httpTag);
    }

    public void queryClothingList(String scanCode) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("keywords", scanCode);
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.queryOrderPhoto(Constant.createParameter(mHashMap)),
                new ApiCallback<StorageListBean>(TAG) {
                    @Override
                    public void onSuccess(StorageListBean model) {
                        // Success is decided by the body's own httpCode field, not the transport:
                        // only 200 reaches queryClothingListSuccess. Any other code, for example
                        // 401, goes to showError, and the list callback is not called.
                        if (model.getHttpCode() == 200) {
                            mvpView.queryClothingListSuccess(model.getData().getProList());
                        } else {
                            mvpView.showError(model.getMsg());
                        }
                    }

                    // loadfinish is called here rather than in onSuccess, so the list view is told
                    // the request ended on either branch of onSuccess.
                    @Override
                    public void onFinish() {
                        mvpView.loadfinish();
                        mvpView.hideLoading();
                    }
                });
    }
}
