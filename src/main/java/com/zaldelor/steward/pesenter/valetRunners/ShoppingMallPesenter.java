/*
 * Serves a shopping-mall screen with two separate jobs. businessWholeTab requests the business tab
 * data, forwarding it on httpCode 200 or showing the server message otherwise. createOrder makes
 * no request; it turns the cart's ShoppingBean items into StringBean order lines. Outside the
 * valuation entry it also builds a deduplicated JSON array of shops and a slash-joined shop-name
 * string for createOrderSucceed. From the valuation entry it passes only the lines to
 * valuationSucceed.
 */
package com.zaldelor.steward.pesenter.valetRunners;

import android.text.TextUtils;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.RepetitionBean;
import com.zaldelor.steward.bean.ShoppingBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.bean.businessWholeBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.valetRunners.ShoppingMallView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingMallPesenter extends BasePresenter<ShoppingMallView> {

    public ShoppingMallPesenter(ShoppingMallView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    public void businessWholeTab() {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<businessWholeBean> observable = apiStores.businessWhole(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<businessWholeBean>(TAG) {
            @Override
            public void onSuccess(businessWholeBean model) {
                if (model.getHttpCode() == 200) {
                    ((ShoppingMallView) mvpView).businessWholeSucceed(model.getData());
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
     * Items with a count of zero are skipped. An empty or all-zero cart therefore yields an empty
     * line list, the JSON text "[]" and an empty service string.
     */
    public void createOrder(final List<ShoppingBean> mData, boolean isValuationEnter) {

        ArrayList<StringBean> mStringBeanData = new ArrayList<>();
        List<RepetitionBean> mPosData = new ArrayList<>();
        for (ShoppingBean item : mData) {
            int count = item.getCount();
            if (count != 0) {
                int clodiscount = item.getSaleDiscount();


                // Service name and id fall back to the product's own values when none was
                // selected; for example, an empty selectServiceName uses getServiceName.
                StringBean mStringBean = new StringBean(item.getMercBusinessId(), item.getBusinessId(), item.getBusinessName(), item.getTypeId(), "" + item.getId(), item.getImgPath(), item.getName(), item.getCount(), item.getPrice(), clodiscount,

                        TextUtils.isEmpty(item.getSelectServiceName()) ? item.getServiceName() : item.getSelectServiceName(),
                        TextUtils.isEmpty(item.getSelectServiceId()) ? item.getProServiceId() : item.getSelectServiceId()

                );

                mStringBean.setVipPrice(item.getVipPriceStr());
                mStringBeanData.add(mStringBean);

                // One shop entry is added per counted item, so a shop with three items appears
                // three times before deduplication.
                if (!isValuationEnter) {
                    mPosData.add(new RepetitionBean(item.getBusinessName(), item.getBusinessId()));
                }


            }
        }

//        去除重复店铺

        if (!isValuationEnter) {
            // Duplicates collapse according to RepetitionBean's equals and hashCode. HashSet
            // iteration order is not cart order, so shops may be listed in any order.
            Set<RepetitionBean> setData = new HashSet<>();
            setData.addAll(mPosData);

            String service = "";
            JSONArray mBusinessArray = new JSONArray();
            StringBuffer mServeBuffer = new StringBuffer();

            for (RepetitionBean shoppingBean : setData
                    ) {
                JSONObject mBusinessject = new JSONObject();
                try {
                    mBusinessject.put("id", shoppingBean.getBusinessId());
                    mBusinessject.put("name", shoppingBean.getBusinessName());
                    mServeBuffer.append(shoppingBean.getBusinessName() + "/");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mBusinessArray.put(mBusinessject);
            }

            // Drops the trailing separator: shops A and B give "A/B/" and then "A/B". With no
            // shops the buffer stays empty and service stays "".
            if (mServeBuffer.length() != 0) {
                service = mServeBuffer.deleteCharAt(mServeBuffer.length() - 1).toString();
            }

            ((ShoppingMallView) mvpView).createOrderSucceed(mBusinessArray.toString(), mStringBeanData, service);
        } else if (isValuationEnter) {
            ((ShoppingMallView) mvpView).valuationSucceed(mStringBeanData);
        }


    }


}
