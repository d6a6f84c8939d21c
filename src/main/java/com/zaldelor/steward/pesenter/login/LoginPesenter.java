/*
 * Sends the login request with a hashed password and reports the outcome to LoginView, showing a
 * loading state until onFinish hides it.
 */
package com.zaldelor.steward.pesenter.login;

import com.zaldelor.steward.base.BasePresenter;
import com.zaldelor.steward.bean.LoginBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CipherUtils;
import com.zaldelor.steward.view.login.LoginView;

import io.reactivex.Observable;

import java.util.HashMap;

public class LoginPesenter extends BasePresenter<LoginView> {
    public LoginPesenter(LoginView mvpView, String TAG) {
        super(mvpView, TAG);
    }

    public void login(String strphone, String strpassword) {
        mvpView.showLoading();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("account", strphone);
        mHashMap.put("platform", "1");
        // md5(md5(密码) + 盐)
        mHashMap.put("password", CipherUtils.md5(CipherUtils.md5(strpassword)+ "YOUR_PASSWORD_SALT"));
        Observable<LoginBean> observable = apiStores.login(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<LoginBean>(TAG) {
            @Override
            public void onSuccess(LoginBean model) {
                // Only httpCode 200 in the body counts as success, and the login data then goes to
                // loadloginSucceed; any other code shows the server's msg.
                if (model.getHttpCode() == 200) {
                    mvpView.loadloginSucceed(model.getData());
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
