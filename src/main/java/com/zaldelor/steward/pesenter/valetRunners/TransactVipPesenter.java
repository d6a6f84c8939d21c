/*
 * Supports a VIP-card sign-up screen. getAddressProvinceData parses the bundled province.json on
 * an AsyncTask background thread into three parallel lists for a linked province, city and area
 * picker. It then hands them to the view on the main thread. The remaining methods are network
 * requests that forward their results on httpCode 200: searchVipCard lists the user's cards,
 * addUserInfo submits user details, and queryKeyword looks up a user by keyword.
 */
package com.zaldelor.steward.pesenter.valetRunners;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.SearchUserBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.bean.VipCardListBean;
import com.zaldelor.steward.bean.addressBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.GetJsonDataUtil;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.valetRunners.TransactVipView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TransactVipPesenter extends BasePresenter<TransactVipView> {

    public TransactVipPesenter(TransactVipView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    /**
     * 省级数据
     */
    private ArrayList<addressBean> provinceCityLists;
    /**
     * After loading, this field refers to the same list as provinceCityLists, so cityDataSucceed
     * receives that one object twice.
     */
    private ArrayList<addressBean> options1Items = new ArrayList<>();
    /**
     * Holds one list of city names per province, appended in province order. Starting from this
     * empty list, entry i belongs to province i.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Holds one list per province containing one area list per city, indexed by province and then
     * by city.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    public void getAddressProvinceData(final Context _mActivity) {
        mvpView.showLoading();
        new AsyncTask<String, Void, Void>() {
            @Override
            protected Void doInBackground(String... strings) {
                // Reading and parsing the assets file happen here, off the main thread. The fields
                // written in this method are read later in onPostExecute.
                String JsonData = new GetJsonDataUtil().getJson(_mActivity, "province.json");//获取assets目录下的json文件数据
                Gson mGson = new Gson();
                provinceCityLists = mGson.fromJson(JsonData, new TypeToken<List<addressBean>>() {
                }.getType());

                /**
                 * 添加省数据
                 */
                options1Items = provinceCityLists;

                for (int i = 0; i < provinceCityLists.size(); i++) {//遍历省份
                    ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                    ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

                    for (int c = 0; c < provinceCityLists.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                        String CityName = provinceCityLists.get(i).getChildren().get(c).getLabel();
                        CityList.add(CityName);//添加城市

                        ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                        //如果无地区数据,建议添加空字符串,防止数据为null 导致三个选项长度不匹配造成崩溃
                        if (provinceCityLists.get(i).getChildren().get(c).getChildren() == null || provinceCityLists.get(i).getChildren().get(c).getChildren().size() == 0) {
                            // For a province with city c1 holding areas a1 and a2 and city c2
                            // holding none, options2Items gains [c1, c2] and options3Items gains
                            // [[a1, a2], [""]].
                            City_AreaList.add("");
                        } else {
                            for (int d = 0; d < provinceCityLists.get(i).getChildren().get(c).getChildren().size(); d++) {//该城市对应地区所有数据
                                String AreaName = provinceCityLists.get(i).getChildren().get(c).getChildren().get(d).getLabel();

                                City_AreaList.add(AreaName);//添加该城市所有地区数据
                            }
                        }
                        Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                    }
                    /**
                     * 添加城市数据
                     */
                    options2Items.add(CityList);
                    /**
                     * 添加地区数据
                     */
                    options3Items.add(Province_AreaList);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // If the view is gone by the time parsing ends, nothing is delivered and
                // hideLoading is skipped as well.
                if (CheckUtils.isNull(mvpView)) {
                    return;
                }
                mvpView.cityDataSucceed(provinceCityLists, options1Items, options2Items, options3Items);

                mvpView.hideLoading();
            }
        }.execute();


    }


    /**
     * @param ishowDialog 是否显示自带的dialog
     */
    public void searchVipCard(boolean ishowDialog) {
        // ishowDialog decides whether loading is shown and is also passed on to vipCardSucceed
        // with the card data.
        if (ishowDialog)
            mvpView.showLoading();
        final HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.userCard(Constant.createParameter(mHashMap)), new ApiCallback<VipCardListBean>(TAG) {
            @Override
            public void onSuccess(VipCardListBean model) {
                if (model.getHttpCode() == 200) {
                    ((TransactVipView) mvpView).vipCardSucceed(model.getData(), ishowDialog);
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

    public void addUserInfo(HashMap<String, String> newparams) {
        mvpView.showLoading();
        HashMap mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());

        // The request is built from the caller's newparams exactly as given. On success only the
        // server message is passed to addUserInfoSucceed.
        addSubscription(apiStores.addUserInfo(Constant.createParameter(newparams)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.addUserInfoSucceed(model.getMsg());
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


    public void queryKeyword( String keyword) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("keyword", keyword);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores.queryKeywordUse(Constant.createParameter(mHashMap)), new ApiCallback<SearchUserBean>(TAG) {
            @Override
            public void onSuccess(SearchUserBean  model) {
                if (model.getHttpCode() == 200) {

                    SearchUserBean mSearchUserBean = model.getData();
                    // An isRegister of 0 leads to no view call, so the view only hears about
                    // registered users, apart from hideLoading in onFinish.
                    if (mSearchUserBean.getIsRegister() != 0) {
                        mvpView.queryKeyword(mSearchUserBean);
                    }

                } else {
                    // Errors here go to T.show instead of the view's showError.
                    T.show(model.getMsg());
                }

            }

            @Override
            public void onFinish() {
                mvpView.hideLoading();
            }
        });

    }

}
