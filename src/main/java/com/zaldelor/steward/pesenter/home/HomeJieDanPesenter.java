/*
 * Drives the home order-taking screen: it lists orders waiting to be taken, takes one, reads the
 * unread count, and switches the worker between rest and online. Every request carries the saved
 * access token, goes through Constant.createParameter and addSubscription, and reports back to
 * HomeJieDanView. Only receiving shows the loading indicator before its call. queryUnreadCnt and
 * setWorkingState also hide it in onFinish, while waitOrder ends with loadfinish for the paged
 * list instead.
 */
package com.zaldelor.steward.pesenter.home;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.ChaMessageCount;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.bean.WaitingOrderBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.HomeJieDanView;

import io.reactivex.Observable;

import java.util.HashMap;

/*
 * 首页接单
 * */
public class HomeJieDanPesenter extends BasePresenter<HomeJieDanView> {

    public HomeJieDanPesenter(HomeJieDanView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    //等待接单
    public void waitOrder(int pageNum, int pageSize) {
        // pageNum and pageSize are sent as decimal strings, so page 2 of size 10 becomes "2" and
        // "10". On 200 the data goes to waitOrderSucceed; otherwise the server message goes to
        // showError.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("pageNum", "" + pageNum);
        mHashMap.put("pageSize", "" + pageSize);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.waitOrder(Constant.createParameter(mHashMap)), new ApiCallback<WaitingOrderBean>(TAG) {
            @Override
            public void onSuccess(WaitingOrderBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.waitOrderSucceed(model.getData());
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.loadfinish();
            }
        });
    }

    //接单操作
    public void receiving(WaitingOrderBean.ListBean mListBean) {
        // The loading indicator shown here is hidden again in onFinish below.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // Only the order's id is sent. The callback keeps the whole ListBean so the view gets back
        // the exact item it acted on.
        mHashMap.put("orderId", "" + mListBean.getId());
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.receiving(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // Success passes the full ListBean, while failure passes only its id; both
                    // carry the server's message, so the view can update or restore that row.
                    mvpView.receivingSucceed(mListBean, model.getMsg());
                } else {
                    mvpView.receivingFail(mListBean.getId(), model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });
    }

    /*获取首页数量*/
    public void queryUnreadCnt() {
        HashMap<String, String> mHashMap = new HashMap<>();
        // The user id is read from SaveParamets and sent as workId, so the count is for the
        // currently saved worker.
        mHashMap.put("workId", "" + SaveParamets.getUserId());
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<ChaMessageCount> observable = apiStores.queryUnreadCnt(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<ChaMessageCount>(TAG) {
            @Override
            public void onSuccess(ChaMessageCount model) {
                if (model.getHttpCode() == 200) {
                    mvpView.queryUnreadCntSucceed(model.getData());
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

    //工作状态
    public void setWorkingState(boolean isSwitchOpen) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<StringBean> observable;
        // A true flag sends the rest request and a false flag sends onLine. Both take only the
        // access token and reply with a StringBean.
        if (isSwitchOpen) {
            observable = apiStores.rest(Constant.createParameter(mHashMap));
        } else {
            observable = apiStores.onLine(Constant.createParameter(mHashMap));
        }
        addSubscription(observable, new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // On success the whole StringBean goes to the view. On failure the message is
                    // shown with T.show instead of the view's showError.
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

}
