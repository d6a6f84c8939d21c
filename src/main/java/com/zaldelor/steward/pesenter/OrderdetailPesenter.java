/*
 * Presenter behind the order detail screen. Each public method sends one server request about an
 * order or its products and routes the reply to a matching OrderdetailView callback. Every method
 * except addRemark builds a string map holding the stored access token; addRemark sends the
 * caller's map as given. The map goes through Constant.createParameter and an ApiCallback
 * registered by addSubscription under this presenter's TAG. A reply with HTTP code 200 reaches a
 * success callback; other codes go to showError, or to a T.show toast in queryCode and addRemark.
 * unlockOrder chains into payInfo, and the address and service-time methods pick take or send
 * endpoints by modeType.
 */
package com.zaldelor.steward.pesenter;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.BaseBean;
import com.zaldelor.steward.bean.OrderDetailBean;
import com.zaldelor.steward.bean.OrderInfoBean;
import com.zaldelor.steward.bean.OrderStateBean;
import com.zaldelor.steward.bean.ProductListBean;
import com.zaldelor.steward.bean.ReceiptBean;
import com.zaldelor.steward.bean.ServiceTimeListBean;
import com.zaldelor.steward.bean.StorageListBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.bean.TradeOrderBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.OrderdetailView;

import io.reactivex.Observable;

import java.util.HashMap;

public class OrderdetailPesenter extends BasePresenter<OrderdetailView> {
    public OrderdetailPesenter(OrderdetailView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    /**
     * Searches with the given keywords. A non-200 reply goes to a T.show toast rather than to the
     * view, and the loading state is hidden in onFinish.
     */
    public void queryCode(String keywords) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap=new HashMap<>();
        mHashMap.put("keywords", keywords);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.queryCode(Constant.createParameter(mHashMap)), new ApiCallback<StorageListBean>(TAG) {
            @Override
            public void onSuccess(StorageListBean model) {
                if (model.getHttpCode()==200){
                    mvpView.queryCodeSuccess(model);
                }else {
                    T.show(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }

        });
    }

    /**
     * 订单详情
     */
    public void orderDetail(String orderId) {
        // This is the only method that checks for a missing view. Returning here means no loading
        // state is shown and no request is sent.
        if (mvpView == null) {
            return;
        }
        mvpView.showLoading();
        HashMap<String, String> mHashMap=new HashMap<>();
        mHashMap.put("id", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.orderDetail(Constant.createParameter(mHashMap)), new ApiCallback<OrderDetailBean>(TAG) {
            @Override
            public void onSuccess(OrderDetailBean model) {
                if (model.getHttpCode() == 200) {
                    // Only the data part of the reply is passed to loadOrderDetail, not the whole
                    // bean.
                    mvpView.loadOrderDetail(model.getData());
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
     *交易日志
     */
    public void tradeOrder(String orderId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap=new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.tradeOrder(Constant.createParameter(mHashMap)), new ApiCallback<TradeOrderBean>(TAG) {
            @Override
            public void onSuccess(TradeOrderBean model) {
                if (model.getHttpCode()==200){
                    // The trade log reaches the view only when CheckUtils.isEmpty reports the list
                    // as non-empty. Otherwise nothing is delivered and no error is shown, so the
                    // view keeps whatever it displayed before.
                    if (!CheckUtils.isEmpty(model.getData().getList())){
                        mvpView.loadtradeOrder(model.getData().getList());
                    }
                }else {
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
     * Fetches the order's status progress and hands the data part to orderStatusData.
     */
    public void orderStatusprogress(String orderId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap=new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.orderStatusprogress(Constant.createParameter(mHashMap)), new ApiCallback<OrderStateBean>(TAG) {
            @Override
            public void onSuccess(OrderStateBean model) {
                if (model.getHttpCode()==200){
                    mvpView.orderStatusData(model.getData());
                }else {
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
     * Fetches the products of the order and hands the data part to loadProductList.
     */
    public void orderProductList(String orderId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap=new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.orderProductList(Constant.createParameter(mHashMap)), new ApiCallback<ProductListBean>(TAG) {
            @Override
            public void onSuccess(ProductListBean model) {
                if (model.getHttpCode()==200){
                    mvpView.loadProductList(model.getData());
                }else {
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
     * The order is sent under the key id, not orderId as in most methods here. The map is built
     * before showLoading, which has no effect on the request.
     */
    public void payInfo(final String id) {
        HashMap<String, String> mHashMap=new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("accessToken", SaveParamets.getToken());
        mvpView.showLoading();
        addSubscription(apiStores.payInfo(Constant.createParameter(mHashMap)), new ApiCallback<OrderInfoBean>(TAG) {
            @Override
            public void onSuccess(OrderInfoBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.OrderInfoSucceed(model.getData());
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
     * Unlocks the order without showing a loading state. On a 200 reply it calls payInfo with the
     * same orderId, which shows loading and delivers the order info. The view therefore learns of
     * the unlock only through OrderInfoSucceed or an error. orderId is captured by the callback,
     * so it must be final or effectively final.
     */
    public void unlockOrder(final String orderId) {
        HashMap<String, String> mHashMap=new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.unlockOrder(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode()==200){
                    payInfo(orderId);
                }else {
                    mvpView.showError(model.getMsg());
                }
            }
            // onFinish does nothing, which matches the absence of showLoading above; payInfo
            // handles its own loading state.
            @Override
            public void onFinish() {
            }

        });
    }
    /**
     *
     * 新增备注
     */
    public void addRemark(HashMap map) {
        // The caller's map is converted as given and no access token is added here, so any token
        // has to be in the map already.
        mvpView.showLoading();
        addSubscription(apiStores.addRemark(Constant.createParameter(map)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode()==200){
                    // Unlike most methods, the whole StringBean is handed to the view. A failure
                    // goes to a toast through T.show instead of showError.
                    mvpView.addRemarkSucceed(model);
                }else {
                    T.show(model.getMsg());
                }
            }
            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }

        });
    }

    /*
     * 小票打印
     */
    public void printReceipt(String id) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap=new HashMap<>();
        mHashMap.put("orderId", id);
        mHashMap.put("accessToken", SaveParamets.getToken());
        // Requests receipt data for printing under the orderId key and passes the data part to
        // loadReceipt.
        addSubscription(apiStores.printReceipt(Constant.createParameter(mHashMap)), new ApiCallback<ReceiptBean>(TAG) {
            @Override
            public void onSuccess(ReceiptBean model) {
                if (model.getHttpCode()==200){
                    mvpView.loadReceipt(model.getData());
                }else {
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
     * 单个签收
     */
    public void productSign(String orderProIds) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap=new HashMap<>();
        mHashMap.put("orderProIds", orderProIds);
        mHashMap.put("accessToken", SaveParamets.getToken());
        // The product ids go up as one string under orderProIds. The reply is read as a BaseBean,
        // and its message is forwarded to receivingSucceed.
        addSubscription(apiStores.productSign(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>(TAG) {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode()==200){
                    mvpView.receivingSucceed(model.getMsg());
                }else {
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
     * 订单签收
     */
    public void stockReworkBatch(String proIds) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap=new HashMap<>();
        mHashMap.put("proIds", proIds);
        mHashMap.put("accessToken", SaveParamets.getToken());
        // Follows the same flow as productSign but sends proIds and reads a StringBean.
        // productSign, stockReworkBatch and signParcel all report success through receivingSucceed
        // with only the server message, so the view gets no sign of which request succeeded.
        addSubscription(apiStores.stockReworkBatch(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode()==200){
                    mvpView.receivingSucceed(model.getMsg());
                }else {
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
     * 订单返仓
     */
    public void signParcel(String orderId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap=new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        // Posts the orderId to the signParcel endpoint; success and failure are reported just as
        // in stockReworkBatch.
        addSubscription(apiStores.signParcel(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode()==200){
                    mvpView.receivingSucceed(model.getMsg());
                }else {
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
     *订单待出库-->待中转仓-->待修理
     */
    public void waitOrder(String orderId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap=new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        // Posts to the receiving endpoint. On success, the orderId is returned to waitOrderSucceed
        // together with the message; the callback can read orderId because it is effectively
        // final.
        addSubscription(apiStores.receiving(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode()==200){
                    mvpView.waitOrderSucceed(orderId,model.getMsg());
                }else {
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
     * 门店上|取件 修改 地址
     *
     * @param modeType 1-上门取件，2-上门送修
     *
     */
    public void addressUpdate(final String orderId, String addressId, final int modeType) {

        mvpView.showLoading();
        HashMap<String, String> mHashMap=new HashMap<>();
        mHashMap.put("id", orderId);
        mHashMap.put("addressId", addressId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        // observable starts as null and is set only for modeType 1 (the take address endpoint) or
        // 2 (the send address endpoint). For example, modeType 2 with orderId A and addressId B
        // sends id=A and addressId=B to updateSendAddress.
        Observable<BaseBean> observable = null;
        if (1 == modeType) {
            //上门取件地址
            observable = apiStores.updateTakeAddress(Constant.createParameter(mHashMap));
        } else if (2 == modeType) {
            //上门送修地址
            observable = apiStores.updateSendAddress(Constant.createParameter(mHashMap));
        }
        addSubscription(observable, new ApiCallback<BaseBean>(TAG) {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode()==200) {
                    // Success is reported through showError with the fixed text 操作成功. No other
                    // success callback is made and nothing is reloaded here.
                    mvpView.showError("操作成功");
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
     * 查询可用上|取件服务时间
     *
     * @param modeType 1-上门取件，2-上门送修
     *
     */
    public void queryServiceTime(final int modeType) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap=new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        // Only the access token is sent. modeType 1 queries the take times and 2 the send times,
        // following the same null-then-assign pattern as addressUpdate.
        Observable<ServiceTimeListBean> observable = null;
        if (1 == modeType) {
            //上门取件时间
            observable = apiStores.serviceTakeTime(Constant.createParameter(mHashMap));
        } else if (2 == modeType) {
            //上门送修时间
            observable = apiStores.serviceSendTime(Constant.createParameter(mHashMap));
        }
        addSubscription(observable, new ApiCallback<ServiceTimeListBean>(TAG) {
            @Override
            public void onSuccess(ServiceTimeListBean model) {
                if (model.getHttpCode() == 200) {
                    // modeType is passed back with the data, so one view callback can tell take
                    // times from send times.
                    mvpView.queryServerTimeSuccessd(modeType, model.getData());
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
     * 修改 上|取件时间
     *
     */
    public void updateServiceTime(String orderId, String date, String timeStart, String timeEnd, int modeType) {

        mvpView.showLoading();
        HashMap<String, String> mHashMap=new HashMap<>();
        // The chosen slot goes up as the date, timeStart and timeEnd strings exactly as given,
        // tied to the order by the id key.
        mHashMap.put("id", orderId);
        mHashMap.put("date", date);
        mHashMap.put("timeStart", timeStart);
        mHashMap.put("timeEnd", timeEnd);
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<BaseBean> observable = null;
        // As in addressUpdate, modeType 1 selects the take date endpoint and 2 the send date
        // endpoint, using the same parameter map.
        if (1 == modeType) {
            observable = apiStores.updateTakeDate(Constant.createParameter(mHashMap));
        } else if (2 == modeType) {
            observable = apiStores.updateSendDate(Constant.createParameter(mHashMap));
        }
        addSubscription(observable, new ApiCallback<BaseBean>(TAG) {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode()==200) {
                    // As in addressUpdate, success is shown through showError with the fixed text
                    // 操作成功 rather than a dedicated callback.
                    mvpView.showError("操作成功");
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
