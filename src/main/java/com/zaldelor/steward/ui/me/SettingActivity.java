/*
 * Settings screen that shows the app version and the current cache size, and handles five tappable
 * rows: log out, open an external web page, clear the cache, run a one-off location lookup, and a
 * check row. Logging out sends the stored access token to the server. Only a reply whose HTTP code
 * is 200 signs the user out of analytics and push, clears the local login flag and the stored
 * store name, and jumps back to login. Cache clearing runs on a worker thread and reports back
 * through `handler` with message 0, which refreshes the cache label on the UI thread. The location
 * helper is created in `initData` and released in `onDestroy`.
 */
package com.zaldelor.steward.ui.me;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseActivity;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.listener.OnLocationListener;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.AppUtils;
import com.zaldelor.steward.util.CacheDataManager;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.LocationUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.util.Utils;
import com.zaldelor.steward.widget.FGToolbar;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.setting_verstion)
    TextView settingVerstion;
    @BindView(R.id.personal_cache)
    TextView personalCache;
    @BindView(R.id.set_my_cache)
    RelativeLayout setMyCache;
    @BindView(R.id.setting_logout)
    Button settingLogout;
    @BindView(R.id.set_my_location)
    RelativeLayout setMyLocation;
    private LocationUtils mLocationUtils;


    /**
     * Builds a bare explicit Intent with no extras; the caller is the one that starts it.
     */
    public static Intent newInstance(Context activity) {


        Intent intent = new Intent(activity, SettingActivity.class);
        return intent;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page-level analytics start here and end in `onPause`, so every visit is counted as one
        // matched start/end pair.
        MobclickAgent.onPageStart("SettingActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SettingActivity");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        viewTitleBar.setTitleText("设置");
        viewTitleBar.setBackOnText(this, "我的");
        // The version label is the app's version name prefixed with "V".
        settingVerstion.setText("V" + AppUtils.getVersionName(this));
        try {
            // Reading the cache size can throw. The exception is caught, so the screen still opens
            // and the label keeps whatever text the layout gave it.
            personalCache.setText(CacheDataManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // The set_my_location click and `onDestroy` both dereference `mLocationUtils`, so they
        // depend on this having run first.
        mLocationUtils = new LocationUtils(this, mOnLocationListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationUtils.destroyLocation();
    }

    @OnClick({R.id.setting_logout, R.id.set_my_check, R.id.set_my_cache, R.id.set_my_location, R.id.tongxi_guanwang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_logout:
                logOut();
                break;
            case R.id.tongxi_guanwang:
                // The external page is opened only when `isMIUIDevices` returns false; otherwise
                // the tap does nothing.
                if (!CheckUtils.isMIUIDevices()) {
                    Uri uri = Uri.parse("https://api.vendor.example/");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                break;
            case R.id.set_my_check:
                CheckUtils.isMIUIDevices();
                break;
            case R.id.set_my_cache:
                // This compares the label's displayed text, not a number. Only the exact text
                // "0MB" skips the clear; any other text starts a worker thread.
                if (!getText(personalCache).equals("0MB"))
                    new Thread(new clearCache()).start();
                break;
            case R.id.set_my_location:
                mLocationUtils.startLocation();
                break;
        }
    }

    /**
     * Shows the progress dialog, then sends the request on the io scheduler and delivers the
     * callbacks on the main thread, so they may touch views. `onFinish` dismisses the dialog.
     */
    private void logOut() {
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        apiStores()
                .logout(Constant.createParameter(mHashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<StringBean>(TAG) {
                    @Override
                    public void onSuccess(StringBean model) {
                        // Success is decided by the HTTP code in the response body. Any other code
                        // shows the server's message and leaves the user logged in.
                        if (model.getHttpCode() == 200) {
                            logoutSucceed();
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

    // 退出成功调用
    public void logoutSucceed() {
        MobclickAgent.onProfileSignOff();
        JPushInterface.deleteAlias(Utils.getContext(), 2);
        // If the activity is already finishing, `loginAgain` is skipped, so the local login flag
        // and store name are left as they were.
        if (!isFinishing()) {
            loginAgain();
        }
    }


    private void loginAgain() {
        // The login flag and store name are cleared before navigating, so the next screen already
        // sees a logged-out state.
        SaveParamets.setLogin(false);
        SaveParamets.saveStoreName("");
        ActivityUtils.JumpAgainActivity(this);
    }

    /**
     * Clears every cache, then re-reads the size and posts message 0 only if the new size text
     * starts with "0". Any exception is swallowed, so a failed clear posts nothing: no toast
     * appears and the label is not refreshed.
     */
    class clearCache implements Runnable {
        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(SettingActivity.this);
                if (CacheDataManager.getTotalCacheSize(SettingActivity.this).startsWith("0")) {
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Created while the activity is being constructed on the main thread, so `handleMessage` runs
     * there and may update `personalCache`.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                T.show("清理完成");
                try {
                    // The size is re-read rather than set to a fixed value, so the label shows
                    // whatever remains after clearing.
                    personalCache.setText(CacheDataManager.getTotalCacheSize(getApplicationContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * On success, shows a toast with the address, a blank line, then the longitude and latitude.
     * On failure, shows the error text as is.
     */
    OnLocationListener mOnLocationListener = new OnLocationListener() {
        @Override
        public void OnLocationSucceed(AMapLocation amapLocation) {
            StringBuffer mStringBuffer = new StringBuffer();
            mStringBuffer.append(amapLocation.getAddress() + "\n\n");
            mStringBuffer.append("经度 " + amapLocation.getLongitude());
            mStringBuffer.append(" 纬度 ");
            mStringBuffer.append(amapLocation.getLatitude());
            T.show(mStringBuffer.toString());
        }

        @Override
        public void OnLocationFailure(String error) {
            T.show(error);
        }
    };

}
