/*
 * Presenter for attaching photos to an order item. qiniutoken fetches a token string for the view,
 * and addphotoOrder posts an image string against an order product id. Both show loading, add the
 * saved access token to a string map, pass it through Constant.createParameter and subscribe via
 * addSubscription. A 200 httpCode goes to the view's success callback, and any other code goes to
 * showError. The two methods share no state here, so any order between them is left to the view.
 */
package com.zaldelor.steward.pesenter.storagePhoto;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.CameraTokenBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.StorageSelectPhotoView;

import java.util.HashMap;

public class StorageSelectPhotoPresenter extends BasePresenter<StorageSelectPhotoView> {

    public StorageSelectPhotoPresenter(StorageSelectPhotoView mvpView, String httpTag) {
        super(mvpView, httpTag);
    }

    /**
     * Only the token string inside the response data is delivered, through loadQiLitoken. The rest
     * of CameraTokenBean is not passed on.
     */
    public void qiniutoken() {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.qiniutoken(Constant.createParameter(mHashMap)),
                new ApiCallback<CameraTokenBean>(TAG) {
                    @Override
                    public void onSuccess(CameraTokenBean model) {
                        mvpView.hideLoading();

                        if (model.getHttpCode() == 200) {
                            mvpView.loadQiLitoken(model.getData().getToken());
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
     * Both arguments are sent unchanged, as the imgs and orderProId fields. compressImg is a
     * single string, so if several images are sent, the caller must combine them into it.
     */
    public void addphotoOrder(String orderProId, String compressImg) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("imgs", compressImg);
        mHashMap.put("orderProId", orderProId);
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.addroductRelImg(Constant.createParameter(mHashMap)),
                new ApiCallback<StringBean>(TAG) {
                    @Override
                    public void onSuccess(StringBean model) {
                        // Success carries no data back. addphotoSucceed only signals that the
                        // server answered with code 200.
                        if (model.getHttpCode() == 200) {
                            mvpView.addphotoSucceed();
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
