/*
 * Presenter that asks the server for a cupboard's empty-box counts, keyed by cupboard code, and
 * passes them to the view. The request shows loading and sends the code with the saved access
 * token through Constant.createParameter and addSubscription. It routes a 200 httpCode to
 * queryEmptyCntSuccess, other codes to showError, and hides loading in onFinish.
 */
package com.zaldelor.steward.pesenter.takeSend;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.CupboardBoxCntBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.CupboardBackView;

import java.util.HashMap;

public class CupboardBackPresenter extends BasePresenter<CupboardBackView> {


    public CupboardBackPresenter(CupboardBackView mvpView, String httpTag) {
        super(mvpView, httpTag);
    }

    /**
     * The whole data object of CupboardBoxCntBean is passed on, not a single number, so the view
     * reads whatever counts it holds.
     */
    public void queryEmptyCnt(String cupboardCode) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("cupboardCode", cupboardCode);
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.queryEmptyCnt(Constant.createParameter(mHashMap)),
                new ApiCallback<CupboardBoxCntBean>(TAG) {
                    @Override
                    public void onSuccess(CupboardBoxCntBean model) {
                        if (model.getHttpCode() == 200) {
                            mvpView.queryEmptyCntSuccess(model.getData());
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
