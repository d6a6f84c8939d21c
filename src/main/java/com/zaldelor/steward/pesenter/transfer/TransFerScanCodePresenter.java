/*
 * Drives the transfer scan-code screen. Each public method builds a string map of request fields
 * that always includes the access token from SaveParamets, wraps it with Constant.createParameter,
 * and calls the matching apiStores endpoint. The resulting Observable and an ApiCallback are
 * handed to addSubscription. The isEnterFactory flag maps to oprType TRANSFER_IN when true and
 * TRANSFER_OUT when false, so list, delete and count calls for one screen must pass the same flag
 * to stay on one direction. A reply counts as a success only when its httpCode is 200; any other
 * code sends the reply's msg to showError, and each onFinish calls loadfinish.
 */
package com.zaldelor.steward.pesenter.transfer;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.BaseBean;
import com.zaldelor.steward.bean.LogisticsSacnCountBean;
import com.zaldelor.steward.bean.ScanCodeBean;
import com.zaldelor.steward.bean.ScanFactoryBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.TransFerScanCodeView;

import io.reactivex.Observable;

import java.util.HashMap;

public class TransFerScanCodePresenter extends BasePresenter<TransFerScanCodeView> {

    public TransFerScanCodePresenter(TransFerScanCodeView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    /**
     * 分页查询中转扫码记录
     */
    public void queryTransferList(boolean isEnterFactory, int pageNum, int pageSize) {

        // Paging values are sent as decimal strings, so pageNum 2 and pageSize 20 become "2" and
        // "20".
        HashMap mHashMap = new HashMap();
        mHashMap.put("pageNum", pageNum + "");
        mHashMap.put("pageSize", pageSize + "");

        if (isEnterFactory) {
            mHashMap.put("oprType", "TRANSFER_IN");
        } else {
            mHashMap.put("oprType", "TRANSFER_OUT");
        }
        mHashMap.put("accessToken", SaveParamets.getToken());

        Observable<ScanFactoryBean> observable = apiStores.queryTransferList(Constant.createParameter(mHashMap));

        addSubscription(observable, new ApiCallback<ScanFactoryBean>(TAG) {
            @Override
            public void onSuccess(ScanFactoryBean model) {

                // Only an httpCode of 200 passes the page data to selectScanSucceed; any other
                // code, for example 500, shows its msg through showError instead.
                if (model.getHttpCode() == 200) {
                    mvpView.selectScanSucceed(model.getData());
                } else {
                    mvpView.showError(model.getMsg());
                }

            }

            // Paging opens no loading dialog, so onFinish only calls loadfinish, while the other
            // three methods also call hideLoading there.
            @Override
            public void onFinish() {
                mvpView.loadfinish();
            }

        });
    }

    /**
     * 删除扫码物流记录
     *
     * @param isEnterFactory
     */
    public void deleteByOprFactory(boolean isEnterFactory) {
        // The loading indicator shown here is hidden again in onFinish, just before loadfinish.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();

        if (isEnterFactory) {
            mHashMap.put("oprType", "TRANSFER_IN");
        } else {
            mHashMap.put("oprType", "TRANSFER_OUT");
        }

        mHashMap.put("accessToken", SaveParamets.getToken());

        Observable<ScanCodeBean> observable = apiStores.deleteByOprFactory(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<BaseBean>(TAG) {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    // delSucceed receives nothing from the reply, so any fresh list or count has
                    // to be requested separately.
                    mvpView.delSucceed();
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
                mvpView.loadfinish();
            }

        });
    }

    /**
     * 查询扫码物流入/出库数量
     *
     * @param isEnterFactory
     */
    public void queryCntFactory(boolean isEnterFactory) {
        mvpView.showLoading();
        // The count request sends only oprType and the token, with no paging fields.
        HashMap<String, String> mHashMap = new HashMap<>();
        if (isEnterFactory) {
            mHashMap.put("oprType", "TRANSFER_IN");
        } else {
            mHashMap.put("oprType", "TRANSFER_OUT");
        }
        mHashMap.put("accessToken", SaveParamets.getToken());

        Observable<LogisticsSacnCountBean> observable = apiStores.queryCntFactory(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<LogisticsSacnCountBean>(TAG) {
            @Override
            public void onSuccess(LogisticsSacnCountBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.querySucceed(model.getData());
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
                mvpView.loadfinish();
            }

        });
    }

    /***
     * 中程流转 发货
     * @param scanCode 物流码
     * @param actionType
     */
    public void transferRelSend(String scanCode, String actionType) {
        // This call takes no isEnterFactory flag; the action is whatever actionType string the
        // caller supplies, sent together with the scanned code.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("scanCode", scanCode);
        mHashMap.put("actionType", actionType);
        mHashMap.put("accessToken", SaveParamets.getToken());

        Observable<BaseBean> observable = apiStores.transferRelSend(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<BaseBean>(TAG) {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    // The whole reply bean, not just its data, goes to receiveSucceed, so the view
                    // can still read msg on success.
                    mvpView.receiveSucceed(model);
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
                mvpView.loadfinish();
            }
        });
    }
}
