/*
 * Drives the order screen from freight quote through pricing, shipping, stock-in and receipt. Each
 * request method builds a string map with the access token, wraps it with
 * Constant.createParameter, calls one apiStores endpoint and gives the Observable and an
 * ApiCallback to addSubscription. Request methods show a loading indicator before subscribing and
 * hide it in onFinish; some also hide it inside onSuccess so it is cleared before the result
 * callback runs. Price arrays travel as the JSON text of a JSONArray under proPriceDesc, and
 * payablePrice passes through DecimalUtil.multiply. A 200 httpCode routes to the matching view
 * callback and other codes send msg to showError, except in addTransNo, which shows msg through
 * T.show for every reply.
 */
package com.zaldelor.steward.pesenter.valetRunners;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.MercCarriageBean;
import com.zaldelor.steward.bean.OrderInfoBean;
import com.zaldelor.steward.bean.ReceiptBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.bean.TradeOrderBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DecimalUtil;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.valetRunners.CreateOrderView;

import io.reactivex.Observable;

import java.util.HashMap;

import org.json.JSONArray;

public class CreateOrderPesenter extends BasePresenter<CreateOrderView> {
    public CreateOrderPesenter(CreateOrderView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    /**
     * 查询运费
     *
     * @param money
     */
    public void queryRepeat(int money) {
        mvpView.showLoading();
        HashMap mHashMap = new HashMap();
        mHashMap.put("accessToken", SaveParamets.getToken());
        // money is an int sent as its decimal string, so 150 becomes "150".
        mHashMap.put("money", money + "");

        Observable<MercCarriageBean> observable = apiStores.queryRepeat(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<MercCarriageBean>(TAG) {
            @Override
            public void onSuccess(MercCarriageBean model) {
                if (model.getHttpCode() == 200) {
                    // The freight data from a 200 reply goes to mercCarriageSucceed.
                    mvpView.mercCarriageSucceed(model.getData());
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

    //创建订单
    public void createOrderRuquest(JSONArray mPriceDescArray, String strbusiness, String userId, String takeAddressId,
                                   String createCnt, String payablePrice, boolean isFreeCarriage, String carriage, final boolean isStorageEnter) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("takeAddressId", takeAddressId);
        // isFreeCarriage true is sent as "0" and false as "1"; valuationAccurate uses the same
        // mapping.
        mHashMap.put("isFreeCarriage", isFreeCarriage ? "0" : "1");

        //对应userId
        mHashMap.put("userId", userId);

        mHashMap.put("createCnt", createCnt);
        // business and proPriceDesc are left out entirely when CheckUtils.isNull reports them
        // null, while takeAddressId, userId and createCnt are always put in as given.
        if (!CheckUtils.isNull(strbusiness))
            mHashMap.put("business", strbusiness);
        if (!CheckUtils.isNull(mPriceDescArray))
            mHashMap.put("proPriceDesc", String.valueOf(mPriceDescArray));
        // payablePrice is not sent as passed in but as the string that DecimalUtil.multiply
        // returns for it.
        mHashMap.put("payablePrice", DecimalUtil.multiply(payablePrice));

        // stockIn is sent, as "1", only for storage-entry orders; otherwise the key is absent
        // rather than set to "0".
        if (isStorageEnter)
            mHashMap.put("stockIn", "1");

        mHashMap.put("accessToken", SaveParamets.getToken());

        mvpView.showLoading();
        Observable<StringBean> observable = apiStores.createOrder(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {

                // isStorageEnter is final so the anonymous callback can read it; for storage entry
                // the indicator is hidden before createOrderSucceed or showError runs, and
                // onFinish hides it again.
                if (isStorageEnter) {
                    mvpView.hideLoading();
                }
                if (model.getHttpCode() == 200) {
                    // The order data string from a 200 reply goes to createOrderSucceed.
                    mvpView.createOrderSucceed(model.getData());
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

    //物流单号添加
    public void addTransNo(String orderId, final String transNo, String userRemark) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        // transNo is final so the callback can hand the same number back through addTransNoSucceed
        // instead of reading it from the reply.
        mHashMap.put("transNo", transNo);
        mHashMap.put("userRemark", userRemark);
        mHashMap.put("accessToken", SaveParamets.getToken());

        mvpView.showLoading();
        addSubscription(apiStores.transNo(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.addTransNoSucceed(transNo);
                }
                // The reply's msg is shown with T.show for every reply, success or not; this
                // method has no showError call.
                T.show(model.getMsg());
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    //获取订单详情信息
    public void payInfo(String id) {
        HashMap<String, String> mHashMap = new HashMap<>();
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
     * 获取订单交易记录
     *
     * @param orderId
     */
    public void tradeOrder(String orderId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<TradeOrderBean> observable = apiStores.tradeOrder(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<TradeOrderBean>(TAG) {
            @Override
            public void onSuccess(TradeOrderBean model) {
                if (model.getHttpCode() == 200) {
                    // A 200 reply with an empty trade list calls no view method; only a non-empty
                    // list reaches loadtradeOrder.
                    if (!CheckUtils.isEmpty(model.getData().getList())) {
                        mvpView.loadtradeOrder(model.getData().getList());
                    }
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

    //二次定价
    public void valuationAccurate(String orderId, final String createCnt, JSONArray mPriceDescArray, String payablePrice, String userRemark, boolean isFreeCarriage, String carriage) {

        mvpView.showLoading();

        HashMap<String, String> mHashMap = new HashMap<>();
        // The order is sent under the key id here, while tradeOrder, orderStockIn and printReceipt
        // use orderId.
        mHashMap.put("id", orderId);
        mHashMap.put("isFreeCarriage", isFreeCarriage ? "0" : "1");

        // userRemark must not be null, since isEmpty is called on it; an empty remark leaves the
        // key out instead of sending an empty value.
        if (!userRemark.isEmpty()) {
            mHashMap.put("userRemark", userRemark);
        }

        mHashMap.put("createCnt", createCnt);
        if (!CheckUtils.isNull(mPriceDescArray))
            mHashMap.put("proPriceDesc", String.valueOf(mPriceDescArray));
        mHashMap.put("payablePrice", DecimalUtil.multiply(payablePrice));

        mHashMap.put("accessToken", SaveParamets.getToken());
        mvpView.showLoading();

        addSubscription(apiStores.valuationAccurate(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // valuationSucceed receives the reply's msg, not its data.
                    mvpView.valuationSucceed(model.getMsg());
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

    //库管入库
    public void orderStockIn(String orderId, String proPriceDesc) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        // proPriceDesc arrives here already as a string, unlike the JSONArray that
        // createOrderRuquest and valuationAccurate turn into text.
        mHashMap.put("proPriceDesc", proPriceDesc);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.orderStockIn(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                // The indicator is hidden as soon as a reply arrives, before the view reacts, and
                // onFinish hides it again.
                mvpView.hideLoading();
                if (model.getHttpCode() == 200) {
                    mvpView.orderStockInSucceed();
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
     * 获取条码 batchCode 唯一编码
     *
     * @param number
     */
    public void queryBatchCode(int number) {
        HashMap mHashMap = new HashMap();
        mHashMap.put("batchCode ", number);
    }

    /**
     * 获取打印小票数据
     *
     * @param id
     */
    public void printReceipt(String id) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The receipt is requested by order id under the key orderId.
        mHashMap.put("orderId", id);
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.printReceipt(Constant.createParameter(mHashMap)), new ApiCallback<ReceiptBean>(TAG) {
            @Override
            public void onSuccess(ReceiptBean model) {

                mvpView.hideLoading();

                if (model.getHttpCode() == 200) {
                    // Receipt data from a 200 reply goes to loadReceipt.
                    mvpView.loadReceipt(model.getData());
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
