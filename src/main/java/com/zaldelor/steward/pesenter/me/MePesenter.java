/*
 * Drives the personal page of MeView: the balance and income summary, the work/rest switch, the
 * worker profile and the unread notice count. Every method sends the saved access token through
 * Constant.createParameter to one apiStores endpoint and subscribes via addSubscription. Each
 * onFinish hook calls hideLoading, but only workerdetail calls showLoading first. Failures are
 * reported differently per method: through T.show, through mvpView.showError, or not at all for
 * the unread count.
 */
package com.zaldelor.steward.pesenter.me;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.ChaMessageCount;
import com.zaldelor.steward.bean.MyEarningBean;
import com.zaldelor.steward.bean.PersonalCenterBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.me.MeView;

import io.reactivex.Observable;

import java.util.HashMap;

public class MePesenter extends BasePresenter<MeView> {
    public MePesenter(MeView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    /**
     * 获取本地余额和收益
     */
    public void balanceIncome() {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());


        addSubscription(apiStores.balanceIncome(Constant.createParameter(mHashMap)), new ApiCallback<MyEarningBean>(TAG) {
            @Override
            public void onSuccess(MyEarningBean model) {
                if (model.getHttpCode() == 200) {

                    // Passes the whole MyEarningBean to the view rather than model.getData().
                    mvpView.locaBalanceSuccess(model);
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
     * A true isSwitchOpen sends the rest request and false sends onLine. Both take only the token,
     * and on httpCode 200 the whole StringBean goes to workStateSuccess.
     */
    public void setWorkingState(boolean isSwitchOpen){
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<StringBean> observable;
        if (isSwitchOpen){//休息
            observable = apiStores.rest(Constant.createParameter(mHashMap));
        }else {//上班
            observable = apiStores.onLine(Constant.createParameter(mHashMap));
        }

        addSubscription(observable, new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {

                    mvpView.workStateSuccess(model);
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
     * Shows loading before the request so the hideLoading in onFinish closes it. A non-200 reply
     * goes to showError here rather than to T.show.
     */
    public void workerdetail() {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());


        Observable<PersonalCenterBean> observable =

                apiStores.workerdetail(Constant.createParameter(mHashMap));

        addSubscription(observable, new ApiCallback<PersonalCenterBean>(TAG) {
            @Override
            public void onSuccess(PersonalCenterBean model) {
                if (model.getHttpCode() == 200) {

                    mvpView.useInfoSucceed(model.getData());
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
     * 查询通知消息未读的总消息量
     */
    public void queryUnreadCnt() {
        HashMap<String, String> mHashMap = new HashMap<>();
        // Concatenation turns whatever getUserId returns into its string form before it is sent as
        // workId.
        mHashMap.put("workId", SaveParamets.getUserId()+"");
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<ChaMessageCount> observable = apiStores.queryUnreadCnt(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<ChaMessageCount>(TAG) {
            @Override
            public void onSuccess(ChaMessageCount model) {
                // A reply other than 200 is dropped without any message or view call.
                if (model.getHttpCode() == 200) {
                    mvpView.queryUnreadCntSucceed(model.getData());

                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

}
