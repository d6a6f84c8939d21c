/*
 * Presenter for a cupboard's box data. boxGroup loads the cupboard's box data by cupboard code.
 * remoteOpen asks the server to open one box, given its box code. Both show loading, send their
 * arguments and the saved access token through Constant.createParameter and addSubscription, and
 * hide loading in onFinish. Only boxGroup passes data to the view; remoteOpen reports only
 * failures.
 */
package com.zaldelor.steward.pesenter.takeSend;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.BaseBean;
import com.zaldelor.steward.bean.CupboardZhiNengGuiBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.CupboardZhiNengGuiView;

import java.util.HashMap;

public class CupboardZhiNengGuiPresenter extends BasePresenter<CupboardZhiNengGuiView> {

    public CupboardZhiNengGuiPresenter(CupboardZhiNengGuiView mvpView, String httpTag) {
        super(mvpView, httpTag);
    }

    /**
     * A 200 response hands its data to boxResultSuccess, and any other code shows the server
     * message.
     */
    public void boxGroup(String cupboardCode) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("cupboardCode", cupboardCode);
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.boxGroup(Constant.createParameter(mHashMap)),
                new ApiCallback<CupboardZhiNengGuiBean>(TAG) {
                    @Override
                    public void onSuccess(CupboardZhiNengGuiBean model) {
                        if (model.getHttpCode() == 200) {
                            mvpView.boxResultSuccess(model.getData());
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

    public void remoteOpen(String cupboardCode, String boxCode) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("cupboardCode", cupboardCode);
        mHashMap.put("boxCode", boxCode);
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.remoteOpen(Constant.createParameter(mHashMap)),
                new ApiCallback<BaseBean>(TAG) {
                    @Override
                    public void onSuccess(BaseBean model) {
                        // remoteOpen has no success callback. On 200 the view only sees loading
                        // end, so any refresh of box states afterwards, such as calling boxGroup
                        // again, is up to the view.
                        if (model.getHttpCode() != 200) {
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
