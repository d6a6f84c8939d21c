/*
 * Drives a payment screen for a single order. wxUnifiedOrder requests a QR code, wxMainMicroPay
 * charges a scanned payment code, queryStatusBySeq looks up status by seq, unlockQRCode and
 * unlockOrder release the order, and quiltRecharge requests a top-up. Each payment call builds a
 * string map that includes the saved access token, and the isWeChat flag chooses between the wx…
 * and ali… apiStores endpoint. Replies pass only when httpCode in the body is 200. The methods
 * that call showLoading clear it in onFinish.
 */
package com.zaldelor.steward.pesenter.pay;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.BalanceBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DecimalUtil;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.QuiltSweepView;

import io.reactivex.Observable;

import java.util.HashMap;

public class QuiltSweepPesenter extends BasePresenter<QuiltSweepView> {
    public QuiltSweepPesenter(QuiltSweepView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    /**
     * 生成二维码
     */
    public void wxUnifiedOrder(String orderId, int balance, boolean isWeChat, boolean isUseUPay, String cpnRelId) {
        // Loading is shown before the request and hidden in onFinish.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        // When isUseUPay is true, the fixed groupCardType "41" is sent instead of balance;
        // otherwise the int balance is sent as its string, e.g. 300 becomes "300".
        if (isUseUPay) {
            mHashMap.put("groupCardType", "41");
        } else {
            mHashMap.put("balance", String.valueOf(balance));
        }
        if (!CheckUtils.isEmpty(cpnRelId)) {
            mHashMap.put("cpnRelId", cpnRelId);
        }
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        // The same map is wrapped for whichever endpoint isWeChat selects, so both providers
        // receive identical parameters.
        Observable<BalanceBean> mobservable;
        if (isWeChat) {
            mobservable = apiStores.wxUnifiedOrder(Constant.createParameter(mHashMap));
        } else {
            mobservable = apiStores.aliUnifiedOrder(Constant.createParameter(mHashMap));
        }
        addSubscription(mobservable, new ApiCallback<BalanceBean>(TAG) {
            @Override
            public void onSuccess(BalanceBean model) {
                if (model.getHttpCode() == 200) {
                    // The QR data goes to loadQRCodeData, the same callback quiltRecharge uses.
                    mvpView.loadQRCodeData(model.getData());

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
     * 付款
     */
    public void wxMainMicroPay(String orderId, String balance, String paymentCode, boolean isWeChat, boolean isUseUPay, String cpnRelId) {
        // The payment code the user presents is sent under the key authCode.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("authCode", paymentCode);
        if (!CheckUtils.isEmpty(cpnRelId)) {
            mHashMap.put("cpnRelId", cpnRelId);
        }
        if (isUseUPay) {
            mHashMap.put("groupCardType", "41");
        } else {
            // balance is already a String here and is sent as given, unlike the int that
            // wxUnifiedOrder converts.
            mHashMap.put("balance", balance);
        }
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<BalanceBean> mobservable;
        if (isWeChat) {
            mobservable = apiStores.wxMicroPay(Constant.createParameter(mHashMap));
        } else {
            mobservable = apiStores.aliMicroPay(Constant.createParameter(mHashMap));
        }
        addSubscription(mobservable, new ApiCallback<BalanceBean>(TAG) {
            @Override
            public void onSuccess(BalanceBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadPayData(model.getData());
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
     * 查询订单状态
     *
     * @param seq
     */
    public void queryStatusBySeq(String seq) {
        // There is no loading and onFinish is empty, so this status lookup can run repeatedly
        // without touching the loading state.
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("seq", seq);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.queryStatusBySeq(Constant.createParameter(mHashMap)), new ApiCallback<BalanceBean>(TAG) {
            @Override
            public void onSuccess(BalanceBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.queryStatusData(model.getData());
                } else {
                    mvpView.showError(model.getMsg());

                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 解锁二维码
     *
     * @param orderId
     */
    public void unlockQRCode(String orderId) {
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        // Uses the same unlockOrder endpoint as unlockOrder below, but success is silent and only
        // a failure is reported, as a toast.
        addSubscription(apiStores.unlockOrder(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                // Any exception thrown while reading the reply or showing the toast is printed,
                // and the callback returns normally.
                try {
                    if (model.getHttpCode() != 200) {
                        T.show(model.getMsg());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 解锁订单
     *
     * @param orderId
     */
    public void unlockOrder(String orderId, boolean isMainStyle) {
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        // isMainStyle is not sent to the server. The callback captures it and passes it back to
        // unlockOrderData on success, while a failure calls unlockOrderFail with no message.
        addSubscription(apiStores.unlockOrder(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.unlockOrderData(isMainStyle);
                } else {
                    mvpView.unlockOrderFail();

                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 充值
     */
    public void quiltRecharge(String userId, String balance, boolean isWeChat) {
        // Loading is shown here and cleared in onFinish.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        // The amount sent is the result of DecimalUtil.multiply on the entered balance string, not
        // the raw input.
        mHashMap.put("amount", DecimalUtil.multiply(balance));
        mHashMap.put("userId", userId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<BalanceBean> mobservable;
        if (isWeChat) {
            mobservable = apiStores.wxRecharge(Constant.createParameter(mHashMap));
        } else {
            mobservable = apiStores.aliRecharge(Constant.createParameter(mHashMap));
        }
        addSubscription(mobservable, new ApiCallback<BalanceBean>(TAG) {
            @Override
            public void onSuccess(BalanceBean model) {
                if (model.getHttpCode() == 200) {
                    // A recharge reply goes through loadQRCodeData, so the view receives recharge
                    // and order QR data through one callback.
                    mvpView.loadQRCodeData(model.getData());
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
