/*
 * Runs one high-accuracy AMap location fix with address lookup and hands the result to onLocation
 * on the main thread. With a listener, success or failure goes to it, and the client is left for
 * the caller to release through destroyLocation. Without a listener, a successful fix for a
 * logged-in user is sent to the server through report, and the client is destroyed right away.
 * Call startLocation after construction; both public methods do nothing once client is null.
 */
package com.zaldelor.steward.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.listener.OnLocationListener;
import com.zaldelor.steward.retrofit.ApiClient;
import com.zaldelor.steward.retrofit.ApiStores;

import java.util.HashMap;

import io.reactivex.schedulers.Schedulers;

/**
 * 高德单次定位。有监听时把结果交给 OnLocationListener（主线程）；
 * 无监听时把登录员工的位置上报服务器（wk/workerLocus/android/add），上报后释放定位。
 */
public class LocationUtils {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OnLocationListener listener;
    private AMapLocationClient client;

    /**
     * 定位一次并上报员工位置
     */
    public LocationUtils(Context context) {
        this(context, null);
    }

    public LocationUtils(Context context, OnLocationListener listener) {
        this.listener = listener;
        // The application context keeps the client from holding a reference to an activity.
        client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(final AMapLocation location) {
                // Posting moves onLocation onto the main thread whatever thread AMap calls back
                // on, so the listener and destroyLocation always run there.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLocation(location);
                    }
                });
            }
        });
    }

    public void startLocation() {
        if (client != null) {
            client.startLocation();
        }
    }

    public void destroyLocation() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            // Nulling the client turns later start or destroy calls into no-ops.
            client = null;
        }
    }

    private void onLocation(AMapLocation location) {
        // An error code of 0 is the only success case. A null location gets the plain failure text
        // with no error info.
        boolean ok = location != null && location.getErrorCode() == 0;
        if (listener != null) {
            if (ok) {
                listener.OnLocationSucceed(location);
            } else {
                listener.OnLocationFailure(location == null ? "定位失败" : "定位失败：" + location.getErrorInfo());
            }
            // Returns before destroyLocation, so a caller that passed a listener must release the
            // client itself.
            return;
        }
        if (ok && SaveParamets.isLogin()) {
            report(location);
        }
        destroyLocation();
    }

    /**
     * 上报经纬度与地址
     */
    private static void report(AMapLocation location) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lng", String.valueOf(location.getLongitude()));
        params.put("lat", String.valueOf(location.getLatitude()));
        params.put("address", CheckUtils.isEmptyString(location.getAddress()));
        params.put("accessToken", SaveParamets.getToken());
        // Fire-and-forget: subscribeOn io with no observeOn, so the result log and printed errors
        // run on an io thread and nothing reaches the caller.
        ApiClient.retrofit().create(ApiStores.class)
                .addYWGPS(Constant.createParameter(params))
                .subscribeOn(Schedulers.io())
                .subscribe(bean -> CJLog.i("位置上报 " + bean.getHttpCode()), Throwable::printStackTrace);
    }
}
