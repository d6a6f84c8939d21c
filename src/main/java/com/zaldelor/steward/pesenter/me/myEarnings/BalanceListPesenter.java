/*
 * Fetches a page of income or balance detail records for BalanceListView, choosing between two
 * endpoints and adding optional filters. The single method builds the request map and subscribes
 * through addSubscription. On httpCode 200 it passes the data to incomeSucceed; otherwise it shows
 * msg via showError.
 */
package com.zaldelor.steward.pesenter.me.myEarnings;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.IncomeDetailbBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.me.myEarnings.BalanceListView;

import io.reactivex.Observable;

import java.util.HashMap;

public class BalanceListPesenter extends BasePresenter<BalanceListView> {
    public BalanceListPesenter(BalanceListView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    /**
     * tradeType and date are added only when CheckUtils.isEmpty returns false for them, so an
     * unused filter leaves its key out of the request entirely. An enterType of "1" selects
     * apiStores.incomeDetail, and any other value selects apiStores.monthlist, both with the same
     * map. For example, enterType "2" with a date and no tradeType sends pageNum, date, pageSize
     * and accessToken to monthlist.
     */
    public void incomeDetail(int currenIndex,int size,String tradeType,String date,String enterType) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("pageNum", "" + currenIndex);
        if (!CheckUtils.isEmpty(tradeType)){
            mHashMap.put("tradeType", tradeType);
        }
        if (!CheckUtils.isEmpty(date)){
            mHashMap.put("date", date);
        }
        mHashMap.put("pageSize", "" + size);
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<IncomeDetailbBean> observable;
        if (enterType.equals("1")){
            observable =  apiStores.incomeDetail(Constant.createParameter(mHashMap));

        }else {
            observable=  apiStores.monthlist(Constant.createParameter(mHashMap));

        }



        addSubscription(observable, new ApiCallback<IncomeDetailbBean>(TAG) {
            @Override
            public void onSuccess(IncomeDetailbBean model) {
                if (model.getHttpCode() == 200) {

                    mvpView.incomeSucceed(model.getData());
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
