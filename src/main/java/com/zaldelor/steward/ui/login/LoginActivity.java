/*
 * Runs the sign-in screen. On start it checks for a newer app version, then either goes straight
 * to the main screen for a saved session or pre-fills the last account. Signing in checks that
 * both fields are filled and hands them to the presenter. loadloginSucceed then stores the
 * returned account, token and worker details through SaveParamets, marks the session as logged in,
 * clears the activity stack and opens the main screen. The version check parses the server reply
 * into an UpdateAppBean; on MIUI devices it shows its own dialog, whose upgrade button opens a
 * market page for this package.
 */
package com.zaldelor.steward.ui.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.zaldelor.steward.R;
import com.zaldelor.steward.base.MvpActivity;
import com.zaldelor.steward.bean.LoginBean;
import com.zaldelor.steward.bean.VersionBean;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.pesenter.login.LoginPesenter;
import com.zaldelor.steward.ui.home.MainActivity;
import com.zaldelor.steward.util.AppManager;
import com.zaldelor.steward.util.AppUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.OkGoUpdateHttpUtil;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.login.LoginView;
import com.umeng.analytics.MobclickAgent;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends MvpActivity<LoginPesenter> implements LoginView {
    @BindView(R.id.signin_btn)
    Button signinBtn;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;
    /**
     * Holds the typed phone between signin and loadloginSucceed, which saves it as the account.
     */
    private String strphone;

    public static Intent newInstance(Context activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        return intent;
    }

    @Override
    protected LoginPesenter createPresenter() {
        return new LoginPesenter(this, TAG);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pass_login;
    }

    @Override
    protected void initView() {
        // The version check runs before the login branch, so it also runs when a saved session
        // skips straight to the main screen.
        checkVersion();
        if (SaveParamets.isLogin()) {

            startActivity(MainActivity.newInstance(getApplication()));
            // Finishing this screen stops Back on the main screen from returning to the login
            // form.
            AppManager.getAppManager().finishActivity(LoginActivity.class);
        } else {
            phone.setText(CheckUtils.isEmptyString(SaveParamets.getAccount()));
        }
    }

    /*版本更新*/
    public void checkVersion() {
        // Sends a GET request (setPost(false)) to the version endpoint and supplies its own JSON
        // parsing and new-version handling.
        new UpdateAppManager.Builder()
                .setActivity(this)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl("https://api.laundry.example/mac/sysAppVersion/queryAppVersion?appName=通洗商家版&platform=Android")
                .setPost(false)
                .dismissNotificationProgress()
                .build()
                .checkNewApp(new UpdateCallback() {
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // optString gives an empty string when "data" is absent, and any Gson
                            // failure is swallowed, so mVersionBean stays null.
                            String data = jsonObject.optString("data");
                            VersionBean mVersionBean = null;
                            try {
                                Gson gson = new Gson();
                                mVersionBean = gson.fromJson(data, VersionBean.class);
                            } catch (Exception e) {
                            }
                            String versionStr = AppUtils.getVersionName(getBaseContext());
                            String isUpdate = "No";
                            if (mVersionBean != null && !CheckUtils.isEmpty(mVersionBean.getLatestVersion())) {
                                // A positive compareVersion result between the server's latest
                                // version and the installed version name sets the flag to "Yes";
                                // zero or a negative result leaves "No".
                                int mcount = AppUtils.compareVersion(mVersionBean.getLatestVersion(), versionStr);
                                if (mcount > 0) {
                                    isUpdate = "Yes";
                                }
                            }
                            // Without version info, only the update flag, which is "No" on this
                            // path, and the constraint are set.
                            if (mVersionBean == null) {
                                updateAppBean.setUpdate(isUpdate).setConstraint(false);
                                return updateAppBean;
                            }
                            updateAppBean
                                    .setUpdate(isUpdate)
                                    .setNewVersion(mVersionBean.getLatestVersion())
                                    .setApkFileUrl(mVersionBean.getDownloadLink())
                                    .setUpdateLog(CheckUtils.isEmptyString(mVersionBean.getUpdatedInstructions()))
                                    .setConstraint(false);
                        } catch (JSONException e) {
                            // If the reply is not JSON, the exception is printed and the bean is
                            // returned with nothing set.
                            e.printStackTrace();
                        }
                        return updateAppBean;
                    }

                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // On MIUI devices the custom dialog below replaces the library's own
                        // prompt.
                        if (CheckUtils.isMIUIDevices()) {
                            showDiyDialog(updateApp, updateAppManager);
                        } else {
                            super.hasNewApp(updateApp, updateAppManager);
                        }
                    }
                });
    }

    private void showDiyDialog(final UpdateAppBean updateApp, final UpdateAppManager updateAppManager) {
        String targetSize = updateApp.getTargetSize();
        String updateLog = updateApp.getUpdateLog();

        // The message is the size line followed by a blank line, then the update log; each part is
        // dropped when empty, so the message can be blank.
        String msg = "";

        if (!TextUtils.isEmpty(targetSize)) {
            msg = "新版本大小：" + targetSize + "\n\n";
        }

        if (!TextUtils.isEmpty(updateLog)) {
            msg += updateLog;
        }

        new AlertDialog.Builder(this)
                .setTitle(String.format("是否升级到%s版本？", updateApp.getNewVersion()))
                .setMessage(msg)
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Calls the no-argument overload below, not the Intent one.
                        startActivity();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("暂不升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Opens this app's page in a market app through a market: URI.
     */
    public void startActivity() {
        String packageName = "com.zaldelor.steward";
        String uriStr = String.format("market://woyou.market/appDetail?packageName=%s", packageName);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriStr));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Only an intent that resolves is started; with no matching activity,
        // startActivity(intent) would throw ActivityNotFoundException, so nothing happens instead.
        List<ResolveInfo> resolves = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        boolean isIntentSafe = resolves.size() > 0;

        if (isIntentSafe) {
            startActivity(intent);
        }
    }


    @OnClick({R.id.forget_btn, R.id.signin_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_btn:  // 忘记密码
                startActivity(VerifyLoginFrament_A.newInstance(getApplicationContext()));
                break;
            case R.id.signin_btn:
                signin();
                break;
        }
    }

    /**
     * 登录商家
     */
    private void signin() {
        // Kept in the field so loadloginSucceed can save it.
        strphone = getText(phone);
        String strpassword = getText(password);
        if (TextUtils.isEmpty(strphone) || TextUtils.isEmpty(strpassword)) {
            T.show("请输入账号密码");
            return;
        }
        // The phone is saved before the request, so it is stored even if the login fails.
        SaveParamets.setSerialcount(strphone);
        mvpPresenter.login(strphone, strpassword);
    }

    @Override
    public void loadloginSucceed(LoginBean mitem) {
        LoginBean.WorkerInfoBean workerInfo = mitem.getWorkerInfo();
        SaveParamets.setAccount(strphone);
        SaveParamets.setAlias(mitem.getAlias());
        SaveParamets.saveUseName(workerInfo.getName());
        SaveParamets.saveIsRest(workerInfo.getIsRest());
        SaveParamets.saveIsOpenBox(workerInfo.getIsOpenBox());
        SaveParamets.saveToken(mitem.getAccessToken());
        SaveParamets.saveHeadimgPath(workerInfo.getImgPath());
        SaveParamets.saveUsePhone(workerInfo.getPhone());
        SaveParamets.saveRoldId(workerInfo.getRoleId());
        // The same role id is stored under two separate keys.
        SaveParamets.saveLoginRoldId(workerInfo.getRoleId());
        SaveParamets.setMercIsVip(mitem.getIsOpenVipPrice());
        SaveParamets.saveWapExtend(workerInfo.getWapExtend());
        SaveParamets.saveUserId(workerInfo.getId());
        SaveParamets.setWkOrderStock(mitem.getWkOrderStock());
        SaveParamets.setSendNotGiveMode(mitem.getWkSendOrder());
        // The logged-in flag is set only after all the session values above have been saved.
        SaveParamets.setLogin(true);
        // The store name is overwritten only when the server sends one; otherwise any earlier
        // value stays.
        if (!TextUtils.isEmpty(mitem.getStoreName())) {
            SaveParamets.saveStoreName(mitem.getStoreName());
        }
        // Clears every tracked activity before opening the main screen, so Back cannot return to
        // screens from before login.
        AppManager.getAppManager().finishAllActivity();
        startActivity(MainActivity.newInstance(getApplication()));
        if (workerInfo != null) {
            MobclickAgent.onProfileSignIn(String.valueOf(workerInfo.getId()));
        }
        // Registers the saved alias with the push service so that pushes reach this account.
        JPushInterface.setAlias(getApplicationContext(), 2, SaveParamets.getAlias());
        AppManager.getAppManager().finishActivity(LoginActivity.class);
    }
}
