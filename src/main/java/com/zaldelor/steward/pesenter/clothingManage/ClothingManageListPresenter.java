/*
 * Fetches one page of clothing products for the list screen, filtered by keyword and an optional
 * date range, and hands the result to ClothingManageListView. The parameters are built into a map,
 * passed through Constant.createParameter and sent via apiStores under addSubscription. The
 * callback sends a 200 httpCode's data to clothIngTable and any other reply's message to
 * showError.
 */
package com.zaldelor.steward.pesenter.clothingManage;

import android.text.TextUtils;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.ClothIngManageBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.ClothingManageListView;

import java.util.HashMap;

public class ClothingManageListPresenter extends BasePresenter<ClothingManageListView> {

    public ClothingManageListPresenter(ClothingManageListView mvpView, String  TAG) {
        super(mvpView, TAG);
    }


    public void clothingProList(int pageNum, int pagesize, String searchValue, String startDate, String endDate) {
        HashMap<String, String> mHashMap = new HashMap<>();
        // An empty or null date is left out of the map entirely, so the server gets no bound
        // rather than a blank one, and either bound can be sent alone.
        if (!TextUtils.isEmpty(startDate)) {
            mHashMap.put("startDate", startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            mHashMap.put("endDate", endDate);
        }
        mHashMap.put("pageNum", "" + pageNum);
        mHashMap.put("pageSize", "" + pagesize);
        // Unlike the dates, keywords is put unconditionally, so a null or empty searchValue still
        // goes into the map as it is.
        mHashMap.put("keywords", searchValue);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.clothingProList(Constant.createParameter(mHashMap)), new ApiCallback<ClothIngManageBean>(TAG) {
            @Override
            public void onSuccess(ClothIngManageBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.clothIngTable(model.getData());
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
}
