/*
 * Loads and updates the clothing items inside a batch or an order during in-store receiving. Two
 * query methods map a column number to an optional stock-status filter (1 all, 2 stored, 3 not
 * stored), call the batch or order item endpoint, and return data to separate view callbacks,
 * ending with onLoadFinish. Two write methods choose a batch or order endpoint by a mode of 100 or
 * 101. On httpCode 200 they ask the view to refresh through onRefreshData; on any other code they
 * show the message and call onRequestFailed.
 */
package com.zaldelor.steward.pesenter.toShop;

import android.util.Log;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.BatchClothingBean;
import com.zaldelor.steward.bean.HttpBean;
import com.zaldelor.steward.bean.OrderClothingBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.GoodsToShopDetailsView;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 批次/订单入库：所有，未入库，已入库逻辑实现
 */
public class GoodsToShopDetailsPresenter extends BasePresenter<GoodsToShopDetailsView> {

    public GoodsToShopDetailsPresenter(GoodsToShopDetailsView view, String TAG) {
        super(view, TAG);
    }


    /**
     * 查询批次衣物信息
     *
     * @param column  查询的类型
     * @param idCode  查询的批次id
     */
    public void onColumnRequestBatchData(int column, String idCode) {

        HashMap<String, String> mHashMap = new HashMap<>();
        // idCode is sent as outId, the batch key that the batch endpoints also use.
        mHashMap.put("outId", idCode);
        mHashMap.put("accessToken", SaveParamets.getToken());
        // Column 1 adds no storeStatus, so every item is requested. For example, column 3 adds
        // storeStatus "0" for items not yet stored. Any column other than 2 or 3 also sends no
        // status.
        switch (column) {
            case 1:
                //全部，不传状态
                break;
            case 2:
                //入库
                mHashMap.put("storeStatus", "1");
                break;
            case 3:
                //未入库
                mHashMap.put("storeStatus", "0");
                break;
        }
        Log.d("成功+==333", "onSuccess: ");
        Observable<BatchClothingBean> observable = apiStores.queryBatchClothesSituation(Constant.createParameter(mHashMap));

        addSubscription(observable, new ApiCallback<BatchClothingBean>(TAG) {
            @Override
            public void onSuccess(BatchClothingBean model) {
                if (model.getHttpCode() == 200) {
                    Log.d("成功+==3", "onSuccess: ");
                    mvpView.onReceivingBatchDataSucceed(model.getData());
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.onLoadFinish();
            }
        });
    }


    /**
     * 查询订单衣物信息
     *
     * @param column  查询的类型
     * @param idCode  查询的订单id
     */
    public void onColumnRequestOrderData(int column, String idCode) {
        HashMap<String, String> mHashMap = new HashMap<>();
        // Orders are keyed by orderId instead of outId.
        mHashMap.put("orderId", idCode);
        mHashMap.put("accessToken", SaveParamets.getToken());
        // The column mapping matches the batch query, but the order endpoint takes the flag as
        // isStoreStatus, not storeStatus.
        switch (column) {
            case 1:
                //全部，不传状态
                break;
            case 2:
                //入库
                mHashMap.put("isStoreStatus", "1");
                break;
            case 3:
                //未入库
                mHashMap.put("isStoreStatus", "0");
                break;
        }
        Observable<OrderClothingBean> observable = apiStores.queryOrderClothesSituation(Constant.createParameter(mHashMap));

        addSubscription(observable, new ApiCallback<OrderClothingBean>(TAG) {
            @Override
            public void onSuccess(OrderClothingBean model) {
                if (model.getHttpCode() == 200) {
                    Log.d("成功+==3", "onSuccess: ");
                    mvpView.onReceivingOrderDataSucceed(model.getData());
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.onLoadFinish();
            }
        });
    }


    /**
     * 衣物全部入库处理（包括批次和订单）
     *
     * @param dataLoadMode 数据加载模式   100（批次）    101（订单）
     * @param idCode       批次或订单id
     */
    public void onRequestClothingGoodsReceiving(int dataLoadMode, String idCode) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<HttpBean> observable = null;
        // Mode 100 sends idCode as outId to the batch endpoint, and mode 101 sends it as orderId
        // to the order endpoint.
        switch (dataLoadMode) {
            case 100:
                //批次
                mHashMap.put("outId", idCode);
                observable = apiStores.batchClothesAllToShop(Constant.createParameter(mHashMap));
                break;
            case 101:
                //订单
                mHashMap.put("orderId", idCode);
                observable = apiStores.orderClothesAllToShop(Constant.createParameter(mHashMap));
                break;
        }

        addSubscription(observable, new ApiCallback<HttpBean>(TAG) {
            @Override
            public void onSuccess(HttpBean model) {
                if (model.getHttpCode() == 200) {
                    // A successful write returns no data to use here; the view is only told to
                    // refresh its lists.
                    mvpView.onRefreshData();
                } else {
                    // A non-200 code both shows the server message and reports the failure through
                    // onRequestFailed, in that order.
                    mvpView.showError(model.getMsg());
                    mvpView.onRequestFailed();
                }
            }

            // Left empty because neither write method shows a loading indicator that would need
            // closing here.
            @Override
            public void onFinish() {
            }
        });
    }


    /**
     * 单件衣物入库处理
     *
     * @param dataLoadMode    数据加载模式   100（批次）    101（订单）
     * @param oddNumbersId    批次或订单唯一标识id
     * @param clothingGoodsId 衣物唯一标识id
     */
    public void onRequestSingleClothingGoodsReceiving(int dataLoadMode, String oddNumbersId, String clothingGoodsId) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        // The clothing item's id is always sent as id, so the same all-to-shop endpoints receive
        // the single item to store.
        mHashMap.put("id", clothingGoodsId);

        Observable<HttpBean> observable = null;
        switch (dataLoadMode) {
            // Mode 100 adds the batch outId. Mode 101 sends only the token and the item id to the
            // order endpoint.
            case 100:
                //批次
                mHashMap.put("outId", oddNumbersId);
                observable = apiStores.batchClothesAllToShop(Constant.createParameter(mHashMap));
                break;
            case 101:
                //订单
                observable = apiStores.orderClothesAllToShop(Constant.createParameter(mHashMap));
                break;
        }

        addSubscription(observable, new ApiCallback<HttpBean>(TAG) {
            @Override
            public void onSuccess(HttpBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.onRefreshData();
                } else {
                    mvpView.showError(model.getMsg());
                    mvpView.onRequestFailed();
                }
            }


            @Override
            public void onFinish() {
            }
        });
    }


}
