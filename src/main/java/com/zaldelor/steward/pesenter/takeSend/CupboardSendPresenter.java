/*
 * Presenter for a cupboard's send screen. querySendList pages through the orders for a cupboard
 * id. takeOpen asks the server to open a box for one order, identified by order id, trans number
 * and cupboard code. Both show loading, pack the arguments and the saved access token into a
 * string map, wrap it with Constant.createParameter and subscribe through addSubscription. A 200
 * httpCode hands the data to the view, and any other code shows the message.
 */
package com.zaldelor.steward.pesenter.takeSend;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.CupboardOpenBean;
import com.zaldelor.steward.bean.CupboardSendBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.CupboardSendView;

import java.util.HashMap;

public class CupboardSendPresenter extends BasePresenter<CupboardSendView> {

    public CupboardSendPresenter(CupboardSendView mvpView, String httpTag) {
        super(mvpView, httpTag);
    }

    public void querySendList(String cupboardId, int pageNum, int pageSize) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("cupboardId", cupboardId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        mHashMap.put("pageNum", pageNum + "");
        mHashMap.put("pageSize", pageSize + "");

        // The list comes from the toTakeList endpoint and is delivered through
        // queryCupboardInfoSuccess. A rename on either side has to keep that pairing.
        addSubscription(apiStores.toTakeList(Constant.createParameter(mHashMap)),
                new ApiCallback<CupboardSendBean>(TAG) {
                    @Override
                    public void onSuccess(CupboardSendBean model) {
                        if (model.getHttpCode() == 200) {
                            mvpView.queryCupboardInfoSuccess(model.getData());
                        } else {
                            mvpView.showError(model.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // hideLoading runs before loadfinish here, which is the reverse of
                        // CupboardBackListPresenter. Both are reached whichever branch onSuccess
                        // took.
                        mvpView.hideLoading();
                        mvpView.loadfinish();
                    }
                });
    }

    /**
     * The result goes to openSuccess, not to sendOpenSuccess as in the return presenters, although
     * the payload type is the same CupboardOpenBean.
     */
    public void takeOpen(String orderId, String transNo, String cupboardCode) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("transNo", transNo);
        mHashMap.put("cupboardCode", cupboardCode);
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.takeOpen(Constant.createParameter(mHashMap)),
                new ApiCallback<CupboardOpenBean>(TAG) {
                    @Override
                    public void onSuccess(CupboardOpenBean model) {
                        if (model.getHttpCode() == 200) {
                            mvpView.openSuccess(model.getData());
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
