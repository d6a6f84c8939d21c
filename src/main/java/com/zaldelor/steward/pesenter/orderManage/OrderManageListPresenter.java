/*
 * Builds a paged order query from the filter values and the saved access token, sends it through
 * the inherited apiStores and addSubscription, and passes the returned table to the view or shows
 * the server's message.
 */
package com.zaldelor.steward.pesenter.orderManage;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.OrderQuiryTabeleBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.OrderManageListView;

import java.util.HashMap;

public class OrderManageListPresenter extends BasePresenter<OrderManageListView> {
    public OrderManageListPresenter(OrderManageListView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    /**
     * 订单查询
     *
     * @param pageNum
     */
    public void qrderQuiryData(int pageNum, int pagesize, String startCreateTime, String endCreateTime, String payStatus, String statusVal, String searchValue) {
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        // A non-empty search value blanks both creation-time bounds, so the search is not limited
        // by date; searchValue must be non-null because isEmpty is called on it.
        if (!searchValue.isEmpty()) {
            startCreateTime = "";
            endCreateTime = "";
        }
        mHashMap.put("startCreateTime", startCreateTime);
        mHashMap.put("endCreateTime", endCreateTime);
        mHashMap.put("payStatus", payStatus);
        mHashMap.put("statusVal", statusVal);
        // The map holds only strings, so the numbers are concatenated with "", e.g. page 2 of size
        // 20 is sent as "2" and "20".
        mHashMap.put("pageNum", pageNum + "");
        mHashMap.put("pageSize", pagesize + "");
        mHashMap.put("accessToken", SaveParamets.getToken());
        mHashMap.put("searchValue", searchValue);
        addSubscription(apiStores.qrderQuiry(Constant.createParameter(mHashMap)), new ApiCallback<OrderQuiryTabeleBean>(TAG) {
            @Override
            public void onSuccess(OrderQuiryTabeleBean model) {
                // A reply counts as success only when httpCode in its body is 200; any other code
                // sends its msg to showError.
                if (model.getHttpCode() == 200) {
                    mvpView.orderTable(model.getData());
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // loadfinish is called from onFinish rather than from either branch of onSuccess.
                mvpView.loadfinish();
            }
        });
    }

}
