/*
 * Handles an order's detail and payment screen. Each method puts an order or user id and the saved
 * access token into a string map, wraps it with Constant.createParameter and subscribes to the
 * matching apiStores call through addSubscription. A reply passes only when httpCode in its body
 * is 200, which sends its data to an OrderInfoView callback; other codes go to showError or to a
 * T.show toast. confirmPay shows loading itself, while payInfo only hides it in onFinish and never
 * shows it.
 */
package com.zaldelor.steward.pesenter.pay;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.BalanceBean;
import com.zaldelor.steward.bean.OrderInfoBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.OrderInfoView;

import java.util.HashMap;

public class OrderInfoPesenter extends BasePresenter<OrderInfoView> {
    public OrderInfoPesenter(OrderInfoView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    /**
     * 订单详情信息
     *
     * @param id
     */
    public void payInfo(String id) {
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("id", id);
        mHashMap.put("accessToken", SaveParamets.getToken());
        // On a 200 reply the order data goes to OrderInfoSucceed; loading is hidden in onFinish
        // whatever the outcome.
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
     * 用户余额信息
     */
    public void userExtbalance(int userId) {
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        // The int id is sent as its decimal string, e.g. 42 becomes "42".
        mHashMap.put("id", String.valueOf(userId));
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.userExtbalance(Constant.createParameter(mHashMap)), new ApiCallback<BalanceBean>(TAG) {
            @Override
            public void onSuccess(BalanceBean model) {
                if (model.getHttpCode() == 200) {
                    // This is the only callback in the class that checks mvpView for null before
                    // using it; the others call the view directly.
                    if (mvpView != null) {
                        mvpView.useBalanceData(model.getData());
                    }
                } else {
                    if (mvpView != null) {
                        mvpView.showError(model.getMsg());
                    }
                }
            }

            // onFinish is empty, so the balance query leaves the loading state untouched.
            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 余额购物
     */
    public void confirmPay(String orderId, int balance, boolean isUseUPay, String cpnRelId) {
        // Loading is shown before the request is built. It is hidden again in onFinish, and also
        // on a 200 reply just before confirmPaySucceed.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("orderId", orderId);
        // Exactly one payment field is sent. When isUseUPay is true, the fixed groupCardType "41"
        // is sent and balance is left out entirely; for example, (false, 500) sends balance "500"
        // and no groupCardType.
        if (isUseUPay) {
            mHashMap.put("groupCardType", "41");
        } else {
            mHashMap.put("balance", String.valueOf(balance));
        }
        // The coupon relation id is optional and is added only when CheckUtils.isEmpty reports it
        // has content.
        if (!CheckUtils.isEmpty(cpnRelId)) {
            mHashMap.put("cpnRelId", cpnRelId);
        }
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.confirmPay(Constant.createParameter(mHashMap)), new ApiCallback<BalanceBean>(TAG) {
            @Override
            public void onSuccess(BalanceBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.hideLoading();
                    mvpView.confirmPaySucceed();
                } else {
                    // A failure is shown as a toast instead of through showError, and
                    // confirmPaySucceed is not called.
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
     * 解锁订单
     *
     * @param orderId
     */
    public void unlockOrder(String orderId) {
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.unlockOrder(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.unlockOrderData();

                } else {
                    T.show(model.getMsg());

                }

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
