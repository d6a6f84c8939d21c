/*
 * Sets up app-wide libraries once per process when the application object starts: the OkGo HTTP
 * client, Utils, JPush push messaging with a custom notification style, Bugly upgrade checks and
 * Umeng. onCreate runs these in a fixed order, and the two private helpers are called only from
 * it.
 */
package com.zaldelor.steward.application;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.lzy.okgo.OkGo;
import com.sunmi.payservice.hardware.aidl.HardwareOpt;
import com.tencent.bugly.beta.Beta;
import com.zaldelor.steward.R;
import com.zaldelor.steward.ui.home.MainActivity;
import com.zaldelor.steward.ui.login.LoginActivity;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.Utils;
import com.umeng.commonsdk.UMConfigure;

public class AssistantApplication extends Application {
    //  机器设备
    public static HardwareOpt mHardwareOpt;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can
        // already be loaded when onCreate starts the libraries.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //在主程序初始化OkHttp
        OkGo.getInstance();
        OkGo.init(this);
        Utils.init(this);
        //极光推送关闭调试模式
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        //设置极光推送的消息通知样式
        setStyleBasic();
        checkUpdates();
        //初始化集成第三方：友盟
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(true);
    }

    /**
     * bugly自动更新
     */
    private void checkUpdates() {
        // On MIUI devices Bugly gets automatic checks turned off, no activities allowed to show
        // the upgrade prompt, and no explicit check. On other devices the prompt may appear only
        // over MainActivity or LoginActivity.
        Beta.autoCheckUpgrade = !CheckUtils.isMIUIDevices();
        Beta.initDelay = 1 * 100;
        if (!CheckUtils.isMIUIDevices()) {
            Beta.canShowUpgradeActs.add(MainActivity.class);
            Beta.canShowUpgradeActs.add(LoginActivity.class);
        }
        if (!CheckUtils.isMIUIDevices()) {
            Beta.checkUpgrade(false, false);
        }
    }


    //    设置设置极光推送的消息通知样式
    private void setStyleBasic() {
        // The builder maps the custom layout's icon, title and text views, and is registered both
        // as JPush's default builder and under builder id 2.
        CustomPushNotificationBuilder builder = new
                CustomPushNotificationBuilder(
                this,
                R.layout.customer_notitfication_layout,
                R.id.icon,
                R.id.title, R.id.text);
        builder.statusBarDrawable = R.mipmap.ic_launcher;
        builder.layoutIconDrawable = R.mipmap.ic_launcher;
        // The notification is removed when tapped and may flash the device light.
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        builder.notificationDefaults = 2131689478;
        //设置为默认的通知栏样式
        JPushInterface.setDefaultPushNotificationBuilder(builder);
        //设置为自定义的通知栏样式
        JPushInterface.setPushNotificationBuilder(2, builder);

    }

}
