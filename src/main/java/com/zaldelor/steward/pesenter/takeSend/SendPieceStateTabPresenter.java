/*
 * Presenter behind a tab of waiting orders. It loads a page of orders from one of two lists, acts
 * on a single order through receivingSend or signParcel, and fetches payment info for an order.
 * requestReceiving picks its endpoint from type and reports completion with requestFinish, without
 * the loading indicator that the other calls use. unlockOrder chains into payInfo: only when the
 * unlock returns 200 is the order's pay info requested, and that data then reaches
 * receivingPayInfoSucceed. Every request carries the saved access token and goes through
 * Constant.createParameter and addSubscription.
 */
package com.zaldelor.steward.pesenter.takeSend;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.OrderInfoBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.bean.WaitingOrderBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.SendPieceStateTabView;

import io.reactivex.Observable;

import java.util.HashMap;

public class SendPieceStateTabPresenter extends BasePresenter<SendPieceStateTabView> {


    public SendPieceStateTabPresenter(SendPieceStateTabView mvpView, String httpTag) {
        super(mvpView, httpTag);
    }

    /**
     * The page values already arrive as strings, so appending "" leaves them as given, for example
     * "1" and "20".
     */
    public void requestReceiving(String pageNum, String pageSize, int type) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("pageNum", pageNum + "");
        mHashMap.put("pageSize", pageSize + "");
        mHashMap.put("accessToken", SaveParamets.getToken());

        Observable<WaitingOrderBean> observable = null;
        // type selects the list: 1 uses waitTake and 2 uses waitSend. Both return
        // WaitingOrderBean, so one callback serves both lists.
        switch (type) {
            case 1:
                observable = apiStores.waitTake(Constant.createParameter(mHashMap));
                break;
            case 2:
                observable = apiStores.waitSend(Constant.createParameter(mHashMap));
                break;
        }

        addSubscription(observable, new ApiCallback<WaitingOrderBean>(TAG) {
            @Override
            public void onSuccess(WaitingOrderBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.receiveDataSucceed(model.getData());
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Completion is signalled through requestFinish instead of hideLoading, which
                // matches the lack of a showLoading call at the start of this method.
                mvpView.requestFinish();
            }
        });
    }

    /**
     * The same ListBean instance the caller passed in goes back to receivingSucceed together with
     * the server message. This lets the view match the result to that order.
     */
    public void receivingSend(WaitingOrderBean.ListBean mListBean) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", mListBean.getId());
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.receivingSend(Constant.createParameter(mHashMap)),
                new ApiCallback<StringBean>(TAG) {
                    @Override
                    public void onSuccess(StringBean model) {
                        if (model.getHttpCode() == 200) {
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

    /**
     * Same flow and same view callback as receivingSend, but through the signParcel endpoint. From
     * receivingSucceed alone, the view cannot tell which of the two actions succeeded.
     */
    public void signParcel(WaitingOrderBean.ListBean mListBean) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", mListBean.getId() + "");
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.signParcel(Constant.createParameter(mHashMap)),
                new ApiCallback<StringBean>(TAG) {
                    @Override
                    public void onSuccess(StringBean model) {
                        if (model.getHttpCode() == 200) {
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

    /**
     * The map is built before showLoading here, unlike the other methods. The order does not
     * matter, because nothing is sent until addSubscription.
     */
    public void payInfo(String id) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("accessToken", SaveParamets.getToken());
        mvpView.showLoading();

        addSubscription(apiStores.payInfo(Constant.createParameter(mHashMap)),
                new ApiCallback<OrderInfoBean>(TAG) {
                    @Override
                    public void onSuccess(OrderInfoBean model) {
                        if (model.getHttpCode() == 200) {
                            mvpView.receivingPayInfoSucceed(model.getData());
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
     * unlockOrder shows no loading of its own and does nothing in onFinish. Any loading seen
     * afterwards comes from payInfo, which receives this orderId as its id field.
     */
    public void unlockOrder(String orderId) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.unlockOrder(Constant.createParameter(mHashMap)),
                new ApiCallback<StringBean>(TAG) {
                    @Override
                    public void onSuccess(StringBean model) {
                        if (model.getHttpCode() == 200) {
                            // Pay info is requested only after a 200 unlock. On any other code the
                            // message is shown and payInfo is not called.
                            payInfo(orderId);
                        } else {
                            mvpView.showError(model.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
