/*
 * Presenter for a cupboard's return-order screen. queryBackOrderList pages through the orders tied
 * to a cupboard id. sendOpen asks the server to open a box for one order, given the cupboard code,
 * order number and box type. Each request shows loading, puts its arguments and the saved access
 * token into a string map, wraps it with Constant.createParameter and subscribes through
 * addSubscription. A 200 httpCode passes the response data to the view, and any other code shows
 * the server message.
 */
package com.zaldelor.steward.pesenter.takeSend;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.CupboardBackOrderBean;
import com.zaldelor.steward.bean.CupboardOpenBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.CupboardBackListView;

import java.util.HashMap;

public class CupboardBackListPresenter extends BasePresenter<CupboardBackListView> {


    public CupboardBackListPresenter(CupboardBackListView mvpView, String httpTag) {
        super(mvpView, httpTag);
    }

    public void queryBackOrderList(String cupboardId, int pageNum, int pageSize) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("cupboardId", cupboardId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        // The map holds only strings, so the paging ints are sent as decimal text; for example,
        // pageNum 2 and pageSize 10 become "2" and "10". This code does not fix whether pages
        // count from 0 or 1.
        mHashMap.put("pageNum", pageNum + "");
        mHashMap.put("pageSize", pageSize + "");

        addSubscription(apiStores.queryBackOrderList(Constant.createParameter(mHashMap)),
                new ApiCallback<CupboardBackOrderBean>(TAG) {
                    @Override
                    public void onSuccess(CupboardBackOrderBean model) {
                        if (model.getHttpCode() == 200) {
                            mvpView.queryCupboardListSuccess(model.getData());
                        } else {
                            mvpView.showError(model.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Only the list request calls loadfinish, so the list's loading state ends
                        // on both the 200 branch and the error branch. sendOpen only hides the
                        // loading indicator.
                        mvpView.loadfinish();
                        mvpView.hideLoading();
                    }
                });
    }

    public void sendOpen(String cupboardCode, String orderNo, int boxType) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("cupboardCode", cupboardCode);
        mHashMap.put("orderNo", orderNo);
        // boxType is sent as its decimal string, for example 3 becomes "3". The presenter does not
        // check its range.
        mHashMap.put("boxType", boxType + "");
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.sendOpen(Constant.createParameter(mHashMap)),
                new ApiCallback<CupboardOpenBean>(TAG) {
                    @Override
                    public void onSuccess(CupboardOpenBean model) {
                        if (model.getHttpCode() == 200) {
                            mvpView.sendOpenSuccess(model.getData());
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
