/*
 * Presenter for a cupboard's main screen that fetches two separate pieces of data by cupboard
 * code: the cupboard's detail record and its take/send counts. Each method shows loading and sends
 * the code with the saved access token via Constant.createParameter and addSubscription. It gives
 * 200 data to the view and other messages to showError, then hides loading. The two requests share
 * no state in this class, so they can be issued in either order.
 */
package com.zaldelor.steward.pesenter.takeSend;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.CupboardInfoBean;
import com.zaldelor.steward.bean.CupboardTakeSendCntBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.CupboardMainView;

import java.util.HashMap;

public class CupboardMainPresenter extends BasePresenter<CupboardMainView> {

    public CupboardMainPresenter(CupboardMainView mvpView, String httpTag) {
        super(mvpView, httpTag);
    }

    /**
     * The whole data part of CupboardInfoBean goes to cupboardInfoSuccess; no field inside it is
     * inspected here.
     */
    public void cupboardInfoDetail(String cupboardCode) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("cupboardCode", cupboardCode);
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.cupboardInfoDetail(Constant.createParameter(mHashMap)),
                new ApiCallback<CupboardInfoBean>(TAG) {
                    @Override
                    public void onSuccess(CupboardInfoBean model) {
                        if (model.getHttpCode() == 200) {
                            mvpView.cupboardInfoSuccess(model.getData());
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
     * The view callback has the same name as this method. It receives only the data part of a 200
     * response, not its message.
     */
    public void queryTakeSendCnt(String cupboardCode) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("cupboardCode", cupboardCode);
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.queryTakeSendCnt(Constant.createParameter(mHashMap)),
                new ApiCallback<CupboardTakeSendCntBean>(TAG) {
                    @Override
                    public void onSuccess(CupboardTakeSendCntBean model) {
                        if (model.getHttpCode() == 200) {
                            mvpView.queryTakeSendCnt(model.getData());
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
