/*
 * Loads the logged-in worker's profile for PersonalCenterView. workerdetail shows loading and
 * sends only the saved access token to apiStores.workerdetail through Constant.createParameter,
 * then subscribes with addSubscription. A PersonalCenterBean with httpCode 200 passes its data to
 * useInfoSucceed, any other code shows its msg via showError, and onFinish hides the loading
 * indicator.
 */
package com.zaldelor.steward.pesenter.me;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.PersonalCenterBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.me.PersonalCenterView;

import io.reactivex.Observable;

import java.util.HashMap;

public class PersonalCenterPesenter extends BasePresenter<PersonalCenterView> {
    public PersonalCenterPesenter(PersonalCenterView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    public void workerdetail() {
        // Pairs with the hideLoading call in onFinish.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());


        Observable<PersonalCenterBean> observable =

                apiStores.workerdetail(Constant.createParameter(mHashMap));

        addSubscription(observable, new ApiCallback<PersonalCenterBean>(TAG) {
            @Override
            public void onSuccess(PersonalCenterBean model) {
                if (model.getHttpCode() == 200) {

                    mvpView.useInfoSucceed(model.getData());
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
