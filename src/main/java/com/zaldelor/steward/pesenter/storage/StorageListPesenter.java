/*
 * Drives the storage list screen: searching orders, finishing stock-in, changing a price, printing
 * a receipt, copying and deleting items, and unlocking an order before fetching its payment info.
 * Each method builds a parameter map that includes the access token and subscribes once. A body
 * code of 200 goes to a success callback and any other code goes to showError. Most calls bracket
 * the request with showLoading and hideLoading. queryOrder instead reports completion through
 * queryOrderFinish. unlockOrder shows no loading of its own and leaves that to payInfo, which it
 * calls only after a successful unlock.
 */
package com.zaldelor.steward.pesenter.storage;

import android.text.TextUtils;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.OrderInfoBean;
import com.zaldelor.steward.bean.ReceiptBean;
import com.zaldelor.steward.bean.StorageListBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DecimalUtil;
import com.zaldelor.steward.view.StorageListView;

import java.util.HashMap;

public class StorageListPesenter extends BasePresenter<StorageListView> {

    public StorageListPesenter(StorageListView view, String TAG) {
        super(view, TAG);
    }

    /**
     * @param keywords 关键字
     */
    public void queryOrder(String keywords,String storeId){
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("keywords", keywords);
        // storeId is optional. When CheckUtils.isEmpty reports it empty, the key is left out
        // entirely, so the server then sees only keywords and the token.
        if (!CheckUtils.isEmpty(storeId)){
            mHashMap.put("storeId", storeId);
        }
        mHashMap.put("accessToken", SaveParamets.getToken());
        // This call never touches showLoading or hideLoading; the view learns the search ended
        // through queryOrderFinish.
        addSubscription(apiStores.queryOrder( Constant.createParameter(mHashMap)), new ApiCallback<StorageListBean>(TAG) {
            @Override
            public void onSuccess(StorageListBean  model) {
                if (model.getHttpCode()==200){
                    mvpView.queryOrderSuccceed(model.getData());
                }else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.queryOrderFinish();
            }

        });
    }
    /**
     * 入库完成
     * @param orderId   订单id
     */
    public void stockInfinish(String orderId){
        mvpView.showLoading();

        HashMap<String, String> mHashMap = new HashMap<>();
        // The order id is sent under the key id, not orderId as in printReceipt and unlockOrder.
        mHashMap.put("id", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.stockInfinish( Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean  model) {
                if (model.getHttpCode()==200){
                    mvpView.stockInfinishSucceed();
                }else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }

        });

    }


    public void storageModifyPrice(String orderId,String modifyPrice,String remark){
        mvpView.showLoading();

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", orderId);
        // The typed price passes through DecimalUtil.multiply before sending. The view later
        // receives DecimalUtil.multiply(modifyPrice, "1") instead, so the value sent and the value
        // shown come from different conversions of the same input.
        mHashMap.put("modifyPrice", DecimalUtil.multiply(modifyPrice));
        mHashMap.put("accessToken", SaveParamets.getToken());
        // remark is sent only when TextUtils.isEmpty is false, so both null and "" drop the key.
        if (!TextUtils.isEmpty(remark)){
            mHashMap.put("remark", remark);
        }
        addSubscription(apiStores.storageModifyPrice( Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean  model) {
                if (model.getHttpCode()==200){
                    mvpView.storageModifyPrice(DecimalUtil.multiply(modifyPrice,"1"));
                }else {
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
     * Requests receipt data for one order, sent as orderId, and hands the result to loadReceipt.
     */
    public void printReceipt(String id){
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", id);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.printReceipt(Constant.createParameter(mHashMap)), new ApiCallback<ReceiptBean>(TAG) {
            @Override
            public void onSuccess(ReceiptBean model) {
                if (model.getHttpCode()==200){
                    mvpView.loadReceipt(model.getData());
                }else {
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
     * Sends proId. On success it calls codeSucceed with no payload.
     */
    public void copy(String proId){
        mvpView.showLoading();

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("proId", proId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.copy( Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean  model) {
                if (model.getHttpCode()==200){
                    mvpView.codeSucceed();
                }else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }

        });

    }

    public void delete(StorageListBean.ProListBean mItem){
        mvpView.showLoading();

        HashMap<String, String> mHashMap = new HashMap<>();
        // Only the item's id is sent, but the whole item is captured, so deleteSucceed receives
        // the same object the caller passed in.
        mHashMap.put("id", mItem.getId());
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.delete( Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean  model) {
                if (model.getHttpCode()==200){
                    mvpView.deleteSucceed(mItem);
                }else {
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
     * First step of a two-call chain. A 200 here immediately calls payInfo with the same orderId,
     * which then shows loading and reports the payment details. A non-200 stops the chain at
     * showError.
     */
    public void unlockOrder(final String orderId){
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.unlockOrder( Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean  model) {
                if (model.getHttpCode()==200){
                    payInfo(orderId);
                }else {
                    mvpView.showError(model.getMsg());
                }
            }

            // Empty because unlockOrder never calls showLoading, and payInfo shows and hides its
            // own loading.
            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Can also be called directly with an order id. showLoading comes after the map is built but
     * before addSubscription, so the indicator still covers the network call.
     */
    public void payInfo(String id){
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", id);
        mHashMap.put("accessToken", SaveParamets.getToken());
        mvpView.showLoading();
        addSubscription(apiStores.payInfo( Constant.createParameter(mHashMap)), new ApiCallback<OrderInfoBean>(TAG) {
            @Override
            public void onSuccess(OrderInfoBean  model) {
                if (model.getHttpCode()==200){
                    mvpView.payOrderInfoData(model.getData());
                }else {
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
