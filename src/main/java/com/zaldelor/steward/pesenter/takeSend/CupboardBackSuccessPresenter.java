/*
 * Presenter that combines the empty-box count query also found in CupboardBackPresenter with
 * appendOpen. appendOpen sends the same fields as sendOpen in CupboardBackListPresenter, but to
 * the appendOpen endpoint. Both requests follow one path: show loading, put the arguments and the
 * saved access token in a string map, wrap it with Constant.createParameter and subscribe via
 * addSubscription. A 200 payload goes to the view, any other code's message goes to showError, and
 * then loading is hidden.
 */
package com.zaldelor.steward.pesenter.takeSend;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.CupboardBoxCntBean;
import com.zaldelor.steward.bean.CupboardOpenBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.CupboardBackSuccessView;

import java.util.HashMap;

public class CupboardBackSuccessPresenter extends BasePresenter<CupboardBackSuccessView> {

    public CupboardBackSuccessPresenter(CupboardBackSuccessView mvpView, String httpTag) {
        super(mvpView, httpTag);
    }

    /**
     * This repeats CupboardBackPresenter.queryEmptyCnt line for line but reports to this
     * presenter's own view. A change to one copy is not picked up by the other.
     */
    public void queryEmptyCnt(String cupboardCode) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("cupboardCode", cupboardCode);
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.queryEmptyCnt(Constant.createParameter(mHashMap)),
                new ApiCallback<CupboardBoxCntBean>(TAG) {
                    @Override
                    public void onSuccess(CupboardBoxCntBean model) {
                        if (model.getHttpCode() == 200) {
                            mvpView.queryEmptyCntSuccess(model.getData());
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
     * appendOpen reuses the view callback name sendOpenSuccess with the same CupboardOpenBean
     * data. From the callback alone, the view cannot tell which endpoint produced the result.
     */
    public void appendOpen(String cupboardCode, String orderNo, int boxType) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("cupboardCode", cupboardCode);
        mHashMap.put("orderNo", orderNo);
        // boxType is sent as its decimal string, for example 3 becomes "3". Its range is not
        // checked here.
        mHashMap.put("boxType", boxType + "");
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.appendOpen(Constant.createParameter(mHashMap)),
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
