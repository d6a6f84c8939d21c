/*
 * Loads the lists for the factory-entry side of logistics and passes each page to
 * EnterFactoryView. Both methods build a paged parameter map with the stored access token, choose
 * an apiStores endpoint and use the same callback shape. On httpCode 200 the callback forwards
 * getData(), on any other code it shows the message, and its onFinish calls loadfinish.
 */
package com.zaldelor.steward.pesenter.logistics;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.EnterFactoryBean;
import com.zaldelor.steward.bean.TransFerEnterFactoryBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.logistics.EnterFactoryView;

import io.reactivex.Observable;

import java.util.HashMap;

public class EnterFactoryPresenter extends BasePresenter<EnterFactoryView> {
    public EnterFactoryPresenter(EnterFactoryView mvpView, String TAG) {
        super(mvpView, TAG);
    }
    //入厂列表,按type选择接口
    public void enterFactory(int type, int pageNum, int pageSize) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("pageNum", pageNum + "");
        mHashMap.put("pageSize", pageSize + "");
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<EnterFactoryBean> observable = null;
        // type selects the endpoint: 1 calls sendFactoryNotTake, 2 calls sendingList and 3 calls
        // clothingList; only these three values assign an observable.
        switch (type) {
            case 1:
                observable = apiStores.sendFactoryNotTake(Constant.createParameter(mHashMap));
                break;
            case 2:
                observable = apiStores.sendingList(Constant.createParameter(mHashMap));
                break;
            case 3:
                // statusVal is added only for type 3, so clothingList is the only endpoint here
                // that receives it; the leaving-factory presenter calls the same endpoint with a
                // different statusVal.
                mHashMap.put("statusVal", "5");
                observable = apiStores.clothingList(Constant.createParameter(mHashMap));
                break;
        }
        addSubscription(observable, new ApiCallback<EnterFactoryBean>(TAG) {
            @Override
            public void onSuccess(EnterFactoryBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.enterFactorySucceed(model.getData());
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
    /**
     * 划转出厂/划转入厂表单列表
     * @param pageNum
     * @param pageSize
     */
    public  void transferEnterFactory(int bizType,int pageNum, int pageSize) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("pageNum", pageNum + "");
        mHashMap.put("pageSize", pageSize + "");
        // type is fixed at "1", so transferRelList is asked for entry records;
        // LeverFactoryPresenter sends "2" to the same endpoint.
        mHashMap.put("type","1");//1是入厂,2是出厂
        // bizType is passed through as its decimal string, e.g. 4 becomes "4".
        mHashMap.put("bizType",bizType+"");
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<TransFerEnterFactoryBean> observable = apiStores.transferRelList(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<TransFerEnterFactoryBean>(TAG) {
            @Override
            public void onSuccess(TransFerEnterFactoryBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.enterTransFerSucceed(model.getData());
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
