/*
 * Loads and edits member data for the user management screen: paged member tables filtered by
 * group, card and search text, group lists, and creation of a new group. Every request is a string
 * map carrying the access token, wrapped by Constant.createParameter and sent through apiStores,
 * with the Observable and an ApiCallback handed to addSubscription. Each method forwards
 * getData(), or a bare notice, to its own view callback only when httpCode is 200; otherwise the
 * reply's msg goes to showError.
 */
package com.zaldelor.steward.pesenter.userManage;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.BaseBean;
import com.zaldelor.steward.bean.VipGroupBean;
import com.zaldelor.steward.bean.VipTableBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.UserManageListView;

import io.reactivex.Observable;

import java.util.HashMap;

public class UserManagePresenter extends BasePresenter<UserManageListView> {
    public UserManagePresenter(UserManageListView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    //获取会员表格数据
    public void getViPTabData(int pageNum, int pageSize, String groupId, String cardId, String searchValue) {
        // The filters groupId, cardId and searchValue are put in exactly as given, including null
        // or empty values; pageNum 1 and pageSize 10 are sent as "1" and "10".
        HashMap mHashMap = new HashMap<>();
        mHashMap.put("pageNum", pageNum + "");
        mHashMap.put("pageSize", pageSize + "");
        mHashMap.put("groupId", groupId);
        mHashMap.put("cardId", cardId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        mHashMap.put("searchValue", searchValue);

        Observable<VipTableBean> observable = apiStores.viplist(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<VipTableBean>(TAG) {
            @Override
            public void onSuccess(VipTableBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.vipListSuccess(model.getData());
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            // onFinish only calls loadfinish because this load shows no loading dialog.
            @Override
            public void onFinish() {
                mvpView.loadfinish();
            }
        });
    }

    //获取会员分组数据
    public void vipUserGroupData() {

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());

        Observable<VipGroupBean> observable = apiStores.vipUserGroup(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<VipGroupBean>(TAG) {
            @Override
            public void onSuccess(VipGroupBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadvipGroupSucceed(model.getData());
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // The group load also ends with loadfinish, so a view that loads groups and the
                // table together gets loadfinish once for each request.
                mvpView.loadfinish();
            }

        });
    }

    //获取下拉框全部分组数据
    public void allSserGroup() {

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());

        Observable<VipGroupBean> observable = apiStores.alldefauldGroup(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<VipGroupBean>(TAG) {
            @Override
            public void onSuccess(VipGroupBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.loadAllSserGroupSucceed(model.getData());
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            // onFinish is empty because allSserGroup never calls showLoading, so there is nothing
            // to hide.
            @Override
            public void onFinish() {

            }

        });
    }

    //创建分组
    public void buildGrouping(String name) {
        // The indicator shown here is hidden in onFinish; on success only buildGroupingSucceed is
        // called, so refreshing the group lists is left to the view.
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("name", name);
        mHashMap.put("accessToken", SaveParamets.getToken());

        Observable<BaseBean> observable = apiStores.buildGrouping(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<BaseBean>(TAG) {
            @Override
            public void onSuccess(BaseBean model) {
                if (model.getHttpCode() == 200) {
                    mvpView.buildGroupingSucceed();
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
