/*
 * Supports creating a user record: testGetCode requests a verification code for a phone number,
 * and userInfoAdd submits a record the caller has filled in. Each shows a loading indicator, which
 * its onFinish hides.
 */
package com.zaldelor.steward.pesenter.valetRunners;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.view.valetRunners.BuildUserView;

import java.util.HashMap;

public class BuildUserPesenter extends BasePresenter<BuildUserView> {
    public BuildUserPesenter(BuildUserView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    //获取验证码
    public void testGetCode(String phone) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("phone", phone);
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores.testGetCode(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                // Success needs two checks, httpCode 200 and isState() true; a 200 reply with
                // isState false shows a fixed failure text instead of the server msg, and any
                // other code shows msg.
                if (model.getHttpCode() == 200) {
                    if (model.isState()) {
                        mvpView.loadVerifyCode();
                    } else {
                        mvpView.showError("发送失败");
                    }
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

    //用户建档
    public void userInfoAdd(HashMap mHashMap) {
        // The caller builds the whole map and must put in the access token itself, because unlike
        // testGetCode nothing is added here.
        mvpView.showLoading();

        addSubscription(apiStores.userInfoAdd(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // The reply's msg is handed to userInfoAddSucceed as the success text.
                    mvpView.userInfoAddSucceed(model.getMsg());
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
