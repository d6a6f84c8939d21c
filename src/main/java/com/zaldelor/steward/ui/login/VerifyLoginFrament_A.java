/*
 * An activity screen whose flow runs initView, then verifyAccount on each tap of verify_btn, then
 * the ApiCallback methods once the reply arrives. The progress dialog shown before the request is
 * closed in onFinish. The serial account saved before the request is not rolled back when the
 * reply fails.
 */
package com.zaldelor.steward.ui.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseActivity;
import com.zaldelor.steward.bean.VerifysBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.T;

import java.util.HashMap;

/**
 * 忘记密码: checks the account (verifyAccount sends a code to its phone), then shows
 * SetNewPassFrament in place of the form with the verified account.
 */
public class VerifyLoginFrament_A extends BaseActivity {
    /**
     * Hidden on success so a_common_fragment can show SetNewPassFrament; nothing in this class
     * makes it visible again.
     */
    private View verifyForm;
    private EditText account;

    /**
     * Returns an explicit intent with no extras; callers start it themselves.
     */
    public static Intent newInstance(Context activity) {
        Intent intent = new Intent(activity, VerifyLoginFrament_A.class);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_verify_login;
    }

    @Override
    protected void initView() {
        verifyForm = findViewById(R.id.verify_form);
        account = findViewById(R.id.account);
        ((TextView) findViewById(R.id.title)).setText("忘记密码");
        // The back lambda calls finish() directly, so it leaves the activity even after
        // SetNewPassFrament has been loaded.
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        findViewById(R.id.verify_btn).setOnClickListener(v -> verifyAccount());
    }

    private void verifyAccount() {
        String strAccount = getText(account);
        // An empty account returns here before the saved account changes or any request is sent.
        if (CheckUtils.isEmpty(strAccount)) {
            T.show("请输入账号");
            return;
        }
        // createParameter signs with the saved serial account, as at sign-in (LoginActivity.signin)
        SaveParamets.setSerialcount(strAccount);
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("account", strAccount);
        addSubscription(apiStores().verifyAccount(Constant.createParameter(mHashMap)), new ApiCallback<VerifysBean>(TAG) {
            @Override
            public void onSuccess(VerifysBean model) {
                // Only a getHttpCode() of 200 moves on; any other code passes getMsg() on and
                // keeps the form visible, so verify can be tapped again.
                if (model.getHttpCode() == 200) {
                    verifyForm.setVisibility(View.GONE);
                    loadRootFragment(R.id.a_common_fragment, SetNewPassFrament.newInstance(model.getData(), ""));
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }
}
