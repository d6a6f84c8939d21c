/*
 * Drives the logistics scan screen for both factory entry and exit; every method takes an
 * isEnterFactory flag that selects the direction. receive posts a scanned code,
 * selectScanFactoryList pages through the scanned records, deleteByOprFactory clears them and
 * queryCntFactory fetches a count. Each request carries the stored access token, and all but
 * receive also carry oprType FACTORY_IN or FACTORY_OUT. Results reach LogisticsScanCodeView only
 * when the body's httpCode is 200; other codes show the server message.
 */
package com.zaldelor.steward.pesenter.logistics;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.BaseBean;
import com.zaldelor.steward.bean.LogisticsSacnCountBean;
import com.zaldelor.steward.bean.ScanCodeBean;
import com.zaldelor.steward.bean.ScanFactoryBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.logistics.LogisticsScanCodeView;

import io.reactivex.Observable;

import java.util.HashMap;

public class LogisticsScanCodePresenter extends BasePresenter<LogisticsScanCodeView> {
    public LogisticsScanCodePresenter(LogisticsScanCodeView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    public void receive(String scanCode, boolean isEnterFactory) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("scanCode", scanCode);
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<ScanCodeBean> observable;
        // Here the flag picks the endpoint instead of adding an oprType field: true calls
        // receiveFactoryIn and false calls receiveFactoryOut, and both receive only scanCode and
        // the token.
        if (isEnterFactory) {
            observable = apiStores.receiveFactoryIn(Constant.createParameter(mHashMap));
        }else{
            observable = apiStores.receiveFactoryOut(Constant.createParameter(mHashMap));
        }
        // The callback is typed for BaseBean, so only the shared fields are read, and the whole
        // model is passed to receiveSucceed.
        addSubscription(observable, new ApiCallback<BaseBean>(TAG) {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.receiveSucceed(model);
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Both calls are made: hideLoading closes the showLoading started at the top of
                // the method, and loadfinish sends the list completion signal as well.
                mvpView.hideLoading();
                mvpView.loadfinish();
            }
        });
    }

    /**
     * 扫码成功后查询列表
     *
     * @param isEnterFactory true:入厂 false:出厂
     * @param pageNum        当前页
     * @param pageSize       当前页条数
     */
    public void selectScanFactoryList(boolean isEnterFactory, int pageNum, int pageSize) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("pageNum", pageNum + "");
        mHashMap.put("pageSize", pageSize + "");
        // oprType FACTORY_IN or FACTORY_OUT limits the page to one direction, so entry and exit
        // scans are listed separately; pageNum and pageSize go out as decimal strings.
        if (isEnterFactory) {
            mHashMap.put("oprType", "FACTORY_IN");
        } else {
            mHashMap.put("oprType", "FACTORY_OUT");
        }
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<ScanFactoryBean> observable = apiStores.selectScanFactory(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<ScanFactoryBean>(TAG) {
            @Override
            public void onSuccess(ScanFactoryBean model) {
                if (model.getHttpCode() == 200) {

                    mvpView.selectScanSucceed(model.getData());
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // This list call does not show the loading dialog, so only loadfinish is signalled
                // when it ends.
                mvpView.loadfinish();
            }
        });
    }

    /**
     * 删除根据操作类型
     *
     * @param isEnterFactory true:入厂 false:出厂
     */
    public void deleteByOprFactory(boolean isEnterFactory) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // Deletion is keyed by operation type, not by record id, so the request names only the
        // direction and the token.
        if (isEnterFactory) {
            mHashMap.put("oprType", "FACTORY_IN");
        } else {
            mHashMap.put("oprType", "FACTORY_OUT");
        }
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<ScanCodeBean> observable = apiStores.deleteByOprFactory(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<BaseBean>(TAG) {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    // delSucceed takes no argument; the view learns only that the body's httpCode
                    // was 200.
                    mvpView.delSucceed();
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
                mvpView.loadfinish();
            }
        });
    }

    /**
     * 查询扫码数量
     *
     * @param isEnterFactory true:入厂 false:出厂
     */
    public void queryCntFactory(boolean isEnterFactory) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        // Uses the same oprType values as the list and delete calls for the chosen direction.
        if (isEnterFactory) {
            mHashMap.put("oprType", "FACTORY_IN");
        } else {
            mHashMap.put("oprType", "FACTORY_OUT");
        }
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<LogisticsSacnCountBean> observable = apiStores.queryCntFactory(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<LogisticsSacnCountBean>(TAG) {
            @Override
            public void onSuccess(LogisticsSacnCountBean model) {
                if (model.getHttpCode() == 200) {
                    // The count data from the body is passed unchanged to querySucceed.
                    mvpView.querySucceed(model.getData());
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
                mvpView.loadfinish();
            }
        });
    }
}
