/*
 * Builds or fires the Intents for common screen changes. The scan and camera helpers only return
 * an Intent, so the caller can add extras and start it for a result. The photo viewer, login and
 * dialer helpers start the activity themselves.
 */
package com.zaldelor.steward.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zaldelor.steward.bean.ProductRelImgBean;
import com.zaldelor.steward.ui.login.LoginActivity;
import com.zaldelor.steward.ui.scan.ScanQRcodeActivity;
import com.zaldelor.steward.ui.storage.CameraActivity;
import com.zaldelor.steward.ui.storage.PhotoListActivity;

import java.util.ArrayList;

/**
 * 常用页面跳转：扫码、拍照、看大图、重新登录、拨号。
 */
public class ActivityUtils {

    /**
     * 扫码页的 Intent，调用方以 startActivityForResult 打开，结果码在 extra "param1" 中返回
     */
    public static Intent JumpToBundleActivity(Context context) {
        return new Intent(context, ScanQRcodeActivity.class);
    }

    /**
     * 拍照页的 Intent，衣物 id(param1)、已有照片(param2)、照片数(param3) 由调用方放入
     */
    public static Intent JumpCameraActivity(Context context) {
        return new Intent(context, CameraActivity.class);
    }

    /**
     * 打开大图浏览：param1 为照片列表，param2 为初始位置
     */
    public static void JumpPhotoListActivity(Context context, int position, ArrayList<ProductRelImgBean> photos) {
        Intent intent = new Intent(context, PhotoListActivity.class);
        // The list goes in as a Parcelable array list, so ProductRelImgBean must be Parcelable for
        // this extra to work.
        intent.putParcelableArrayListExtra("param1", photos);
        intent.putExtra("param2", position);
        // Starting an activity from a non-Activity context, such as the Application, requires
        // FLAG_ACTIVITY_NEW_TASK; otherwise startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 回到登录页，并清空当前任务栈
     */
    public static void JumpAgainActivity(Context context) {
        Intent intent = LoginActivity.newInstance(context);
        // CLEAR_TASK only takes effect together with NEW_TASK. Combined, they remove every
        // activity in the task, so Back from the login screen does not return to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开拨号界面并填入号码
     */
    public static void callActivity(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and needs no call
        // permission. The number is appended as given, without encoding.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
