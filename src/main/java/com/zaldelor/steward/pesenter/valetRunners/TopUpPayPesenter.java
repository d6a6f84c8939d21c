/*
 * Drives a top-up payment through three requests. createPay creates the payment order, and
 * userRechargePay settles it by trade sequence, optionally with a scanned auth code.
 * queryStatusBySeq reads a payment's status by its sequence number. The caller carries the
 * identifiers from one step to the next. Each result goes to TopUpPayView on httpCode 200, and the
 * server message is shown otherwise.
 */
package com.zaldelor.steward.pesenter.valetRunners;

import android.text.TextUtils;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.BalanceBean;
import com.zaldelor.steward.bean.TopUpPayBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.TopUpPayView;

import io.reactivex.Observable;

import java.util.HashMap;

public class TopUpPayPesenter extends BasePresenter<TopUpPayView> {

    public TopUpPayPesenter(TopUpPayView mvpView, String TAG) {
        super(mvpView, TAG);
    }


    /**
     * Every value is sent as a string, so withActive 1 becomes "1". isWeChat picks payMethod "1",
     * and any other choice sends "4".
     */
    public void createPay(String userId, String amount, String remark, int withActive, String payType, boolean isWeChat) {
        mvpView.showLoading();
        HashMap mHashMap = new HashMap();
        mHashMap.put("userId", userId);
        mHashMap.put("amount", "" + amount);
        mHashMap.put("accessToken", SaveParamets.getToken());
        mHashMap.put("withActive", "" + withActive);
        mHashMap.put("payType", payType);
        if (isWeChat)
            mHashMap.put("payMethod", "1");//微信
        else
            mHashMap.put("payMethod", "4");


        Observable<TopUpPayBean> mobservable = apiStores.createPay(Constant.createParameter(mHashMap));
        addSubscription(mobservable, new ApiCallback<TopUpPayBean>(TAG) {
            @Override
            public void onSuccess(TopUpPayBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.createPaySuccess(model.getData());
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


    //    表面扫用户付款码
    public void userRechargePay(String tradeSeq, String authCode, final boolean isMainScan) {

        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap();
        mHashMap.put("tradeSeq", tradeSeq);
        mHashMap.put("accessToken", SaveParamets.getToken());

        // With an auth code, the request is sent as a MICROPAY payment carrying that code. With a
        // null or empty code, only tradeSeq and the token are sent.
        if (!TextUtils.isEmpty(authCode)) {
            mHashMap.put("authCode", authCode);
            mHashMap.put("payType", "MICROPAY");
        }

        Observable<TopUpPayBean> mobservable = apiStores.userRechargePay(Constant.createParameter(mHashMap));
        addSubscription(mobservable, new ApiCallback<TopUpPayBean>(TAG) {
            @Override
            public void onSuccess(TopUpPayBean model) {
                if (model.getHttpCode() == 200) {

                    // Both branches receive the same data; isMainScan only picks which view
                    // callback handles it.
                    if (isMainScan) {
                        mvpView.userMainPaySuccess(model.getData());
                    } else {
                        mvpView.userRechargePaySuccess(model.getData());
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

//    按流水号查询支付状态

    public void queryStatusBySeq(String seq) {
        // Unlike the other calls, this one neither shows nor hides the loading indicator. On
        // success it passes only the status field of the returned data to queryStatusData.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("seq", seq);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.queryStatusBySeq(Constant.createParameter(mHashMap)), new ApiCallback<BalanceBean>(TAG) {
            @Override
            public void onSuccess(BalanceBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.queryStatusData(model.getData().getStatus());
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            // Left empty because no loading indicator was shown for the status query.
            @Override
            public void onFinish() {
            }
        });

    }


}
