/*
 * Drives the scan-to-receive screen for outgoing (SEND) parcels: it pages the pending-receipt
 * list, marks a scanned order number as received, and clears the pending list. Each method builds
 * a string map holding the stored access token, wraps it with Constant.createParameter, calls the
 * matching apiStores endpoint and registers the Observable through addSubscription. A body
 * httpCode of 200 goes to a view success callback, any other code shows the server's msg, and
 * onFinish ends the view's loading state.
 */
package com.zaldelor.steward.pesenter.takeSend;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.BaseBean;
import com.zaldelor.steward.bean.TakeSendPieceBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.SendScanReceiveView;

import io.reactivex.Observable;

import java.util.HashMap;

public class SendScanReceivePresenter extends BasePresenter<SendScanReceiveView> {
    public SendScanReceivePresenter(SendScanReceiveView mvpView, String TAG) {
        super(mvpView, TAG);
    }


    /**
     * 查询待收件列表
     *
     * @param pageNum  第几页
     * @param pageSize 每页数量
     */
    public void queryReceiverList(int pageNum, int pageSize) {
        HashMap<String, String> mHashMap = new HashMap<>();
        // Paging values are sent as strings, so pageNum 2 becomes "2". oprType SEND limits the
        // query to the send side, the same value the clear call uses.
        mHashMap.put("pageNum", "" + pageNum);
        mHashMap.put("pageSize", "" + pageSize);
        mHashMap.put("oprType", "SEND");
        mHashMap.put("accessToken", SaveParamets.getToken());

        Observable<TakeSendPieceBean> observable = apiStores.queryReceiverList(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<TakeSendPieceBean>(TAG) {
            @Override
            public void onSuccess(TakeSendPieceBean model) {
                // The check is on the httpCode carried in the response body, not the transport
                // status. Any other value, such as 500, routes the server message to showError.
                if (model.getHttpCode() == 200) {
                    mvpView.queryReceiverListSucceed(model.getData());
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // This query opens no blocking indicator, so only loadfinish is called here,
                // unlike scanReceiverOrder.
                mvpView.loadfinish();
            }
        });
    }

    /**
     * 扫码收件
     *
     * @param srtCode 扫码得到的订单号
     */
    public void scanReceiverOrder(String srtCode) {
        // The indicator opened here is closed only in this request's onFinish, so hideLoading
        // there must stay paired with this call.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The scanned text is sent unchanged as orderNo. No trimming or empty check happens before
        // the request.
        mHashMap.put("orderNo", srtCode);
        mHashMap.put("accessToken", SaveParamets.getToken());

        Observable<BaseBean> observable = apiStores.scanReceiverOrder(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<BaseBean>(TAG) {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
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

    /**
     * 清空收件列表
     */
    public void deleteByReceiverOrder(){
        // Clearing is scoped only by oprType SEND and the token, so it targets the whole pending
        // list rather than one order.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("oprType", "SEND");
        mHashMap.put("accessToken", SaveParamets.getToken());

        Observable<BaseBean> observable = apiStores.deleteByReceiverOrder(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<BaseBean>(TAG) {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.delSucceed(model);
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
