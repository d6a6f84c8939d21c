/*
 * Backs the take/send list screen: it loads a page of pickup/send orders and performs two
 * per-order actions, grabbing an order and confirming its pickup. Each call sends the stored
 * access token with its parameters through Constant.createParameter to an apiStores endpoint and
 * subscribes via addSubscription. Both actions follow the same shape: they show loading before the
 * request, hide it in onFinish, and report success through receivingSucceed with the original list
 * item, so the view can update that row.
 */
package com.zaldelor.steward.pesenter.takeSend;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.bean.TakeSendPieceBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.TakeSendView;

import io.reactivex.Observable;

import java.util.HashMap;

public class TakeSendPresenter extends BasePresenter<TakeSendView> {
    public TakeSendPresenter(TakeSendView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    /**
     * 获取取寄件数据
     *
     * @param pageNum  页码
     * @param pageSize 每页
     */
    public void requestTakeSendData(String pageNum, String pageSize) {
        HashMap<String, String> mHashMap = new HashMap<>();
        // Page number and size are passed through as strings without conversion.
        mHashMap.put("pageNum", pageNum);
        mHashMap.put("pageSize", pageSize);
        mHashMap.put("accessToken", SaveParamets.getToken());

        Observable<TakeSendPieceBean> observable = apiStores.queryTakeSendAllData(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<TakeSendPieceBean>(TAG) {
            @Override
            public void onSuccess(TakeSendPieceBean model) {
                if (model.getHttpCode() == 200) {
                    // Only getData().getList() reaches the view, so other fields of the data
                    // object are not passed on.
                    mvpView.receiveTakeSendDataSucceed(model.getData().getList());
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.requestFinish();
            }
        });
    }


    /**
     * 抢件
     *
     * @param mListBean
     */
    public void receivingSend(TakeSendPieceBean.ListBean mListBean) {
        // The indicator shown here is hidden only in this request's onFinish.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The item's id is turned into text with String.valueOf, so an id of 15 is sent as orderId
        // "15".
        mHashMap.put("orderId", String.valueOf(mListBean.getId()));
        mHashMap.put("accessToken", SaveParamets.getToken());

        Observable<StringBean> observable = apiStores.receivingSend(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // The captured list item is handed back together with the server message, so
                    // the view can act on that row and display the text.
                    mvpView.receivingSucceed(mListBean, model.getMsg());
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Only hideLoading runs here. The presenter triggers no list reload; any update is
                // left to the view's receivingSucceed.
                mvpView.hideLoading();
            }
        });
    }


    /**
     * 确认取件
     *
     * @param mListBean
     */
    public void signParcel(TakeSendPieceBean.ListBean mListBean) {
        // The request has the same shape as receivingSend but goes to the signParcel endpoint.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", String.valueOf(mListBean.getId()));
        mHashMap.put("accessToken", SaveParamets.getToken());

        Observable<StringBean> observable = apiStores.signParcel(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // This uses receivingSucceed, the same callback as grabbing, so the view
                    // handles both results alike.
                    mvpView.receivingSucceed(mListBean, model.getMsg());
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
