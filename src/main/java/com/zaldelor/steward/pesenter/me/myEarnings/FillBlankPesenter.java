/*
 * Handles the add-bank-card form for FillBlankView: checking a phone number, submitting the card
 * and loading the bank lookup table. Each method shows loading, sends its map through
 * Constant.createParameter to one apiStores endpoint and subscribes with addSubscription, and
 * onFinish hides loading. On httpCode 200 the matching success callback on the view runs. Any
 * other reply's msg goes to T.show rather than to the view's showError.
 */
package com.zaldelor.steward.pesenter.me.myEarnings;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.BlankTableBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.me.myEarnings.FillBlankView;

import java.util.HashMap;

public class FillBlankPesenter extends BasePresenter<FillBlankView> {

    public FillBlankPesenter(FillBlankView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    /**
     * 填写手机号验证
     *
     */
    public void verifyBank(String strphonecode) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();

        mHashMap.put("phone", strphonecode);
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.verifyBank(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.verifyBankSucceed();

                } else {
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
     * 添加银行卡
     */
    public void addBankCard(HashMap mHashMap) {
        mvpView.showLoading();
        addSubscription(apiStores.addBankCard(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.addBankCardSucceed();

                } else {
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
     * 银行卡对照表
     */
    public void bankTabel() {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();

        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.bankTabel(Constant.createParameter(mHashMap)), new ApiCallback<BlankTableBean>(TAG) {
            @Override
            public void onSuccess(BlankTableBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.bankTabelSucceed(model.getData());

                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

}
