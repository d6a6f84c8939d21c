/*
 * Service that repeats a location task on a timer. reportTask runs LocationUtils.startLocation,
 * then re-posts itself on the same Handler one interval later. onCreate schedules the first run,
 * onDestroy removes pending runs, and onBind hands out a single empty binder.
 */
package com.zaldelor.steward.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.zaldelor.steward.util.LocationUtils;

/**
 * 后台定位服务：运行期间每分钟定位一次并上报员工位置（见 LocationUtils）。
 */
public class GpsUpdateService extends Service {

    /**
     * 上报间隔（毫秒）
     */
    private static final long INTERVAL = 60 * 1000L;
    /**
     * Created on the thread that builds the service, which is the main thread for services, so
     * reportTask runs there too.
     */
    private final Handler handler = new Handler();
    private final GPSServiceBinder binder = new GPSServiceBinder();

    private final Runnable reportTask = new Runnable() {
        @Override
        public void run() {
            // A new LocationUtils is made on each run. With INTERVAL at 60000 ms, the first run
            // comes one minute after onCreate and the second two minutes after.
            new LocationUtils(GpsUpdateService.this).startLocation();
            handler.postDelayed(this, INTERVAL);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // 启动页已定位上报过一次，这里从一个间隔后开始
        handler.postDelayed(reportTask, INTERVAL);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(reportTask);
        super.onDestroy();
    }

    /**
     * 绑定服务时返回的 Binder
     */
    public class GPSServiceBinder extends Binder {
    }
}
