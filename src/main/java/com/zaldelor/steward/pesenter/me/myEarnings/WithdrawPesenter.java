/*
 * Runs the withdrawal flow for WithdrawView: listing the bank cards to pay out to and submitting a
 * withdrawal. Both methods show loading, send the saved token plus their own fields through
 * Constant.createParameter, subscribe with addSubscription and hide loading in onFinish. A reply
 * with an httpCode other than 200 shows its msg through showError.
 */
package com.zaldelor.steward.pesenter.me.myEarnings;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.BankCardListBena;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.DecimalUtil;
import com.zaldelor.steward.view.me.myEarnings.WithdrawView;

import java.util.HashMap;

public class WithdrawPesenter extends BasePresenter<WithdrawView> {
    public WithdrawPesenter(WithdrawView mvpView, String TAG) {
        super(mvpView, TAG);
    }


    /**
     * 提现查询银行卡
     */
    public void bankCardList() {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();

        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.tradeWalletlist(Constant.createParameter(mHashMap)), new ApiCallback<BankCardListBena>(TAG) {
            @Override
            public void onSuccess(BankCardListBena model) {
                if (model.getHttpCode() == 200) {
                    // The card list comes from the tradeWalletlist endpoint and is unwrapped two
                    // levels, data then list, so the view receives the list itself.
                    mvpView.bankCardListSucceed(model.getData().getList());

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
     * 提现接口
     */
    public void tradeAuditapply(String amount, String walletId) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();


        // The amount sent is the result of DecimalUtil.multiply on the entered text, not the text
        // itself.
        String stramount=DecimalUtil.multiply(amount);
        mHashMap.put("amount", stramount);
        mHashMap.put("walletId", walletId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.tradeAuditapply(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // The view gets the original amount argument, not the converted value sent to
                    // the server, together with the server's msg.
                    mvpView.withdrawSucceed(amount, model.getMsg());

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
