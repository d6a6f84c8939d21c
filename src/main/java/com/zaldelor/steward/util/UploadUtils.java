/*
 * Uploads local images one at a time to Qiniu storage with a progress dialog showing, then reports
 * the stored keys. startImageUpload lazily creates the UploadManager and the dialog once per
 * instance. upload then chains itself: each completion is posted to the main thread, which appends
 * the key and starts the next file. The first failure dismisses the dialog, shows a toast and ends
 * the chain without calling the finish callback. When ApiClient.serverUrl returns a non-empty
 * server, newUploadManager fixes the upload host to it.
 */
package com.zaldelor.steward.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zaldelor.steward.retrofit.ApiClient;
import com.zaldelor.steward.widget.ZProgressHUD;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/**
 * 衣物照片上传七牛：本地图片逐张上传，全部成功后把远程 key 以逗号连接交给 OnOSSFileUploadFinish。
 * 系统属性 steward.server 已设置时上传到该服务器（根路径的表单上传）。
 */
public class UploadUtils {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UploadManager uploadManager;
    private ZProgressHUD pd;

    /**
     * 上传完成回调：image 为逗号连接的图片 key，video、videoImage 为视频及封面 key（本类不传视频，为 null）
     */
    public interface OnOSSFileUploadFinish {
        void OnUploadFinish(String image, String video, String videoImage);
    }

    /**
     * 七牛上传器；steward.server 指定替身服务器时固定上传到它
     */
    public static UploadManager newUploadManager() {
        String host = ApiClient.serverUrl(null, "");
        if (TextUtils.isEmpty(host)) {
            return new UploadManager();
        }
        return new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{host.replaceFirst("^https?://", "").replaceFirst("/$", "")}))
                .build());
    }

    public void startImageUpload(Context context, String token, List<String> paths, OnOSSFileUploadFinish finish) {
        if (uploadManager == null) {
            uploadManager = newUploadManager();
        }
        if (pd == null) {
            pd = ZProgressHUD.getInstance(context);
        }
        pd.setMessage("上传中");
        pd.show();
        // The paths list is copied, so changes the caller makes during the upload do not shift the
        // indexes. An empty list finishes at once with an empty string.
        upload(token, new ArrayList<>(paths), 0, new ArrayList<String>(), finish);
    }

    /**
     * 上传第 index 张，成功后继续下一张；失败则提示并停止
     */
    private void upload(final String token, final List<String> paths, final int index,
                        final List<String> keys, final OnOSSFileUploadFinish finish) {
        if (index >= paths.size()) {
            pd.dismiss();
            // keys holds one key per file in path order, so the joined string lines up with the
            // input.
            finish.OnUploadFinish(TextUtils.join(",", keys), null, null);
            return;
        }
        // The key is a fixed prefix, five random letters and the current millisecond plus ".jpg".
        // The letters make two keys made in the same millisecond unlikely to match.
        String key = "img/product/android/" + randomLetters(5) + System.currentTimeMillis() + ".jpg";
        uploadManager.put(paths.get(index), key, token, new UpCompletionHandler() {
            @Override
            public void complete(final String key, final ResponseInfo info, JSONObject response) {
                // Posting to the main looper keeps the keys list, the dialog and the next upload
                // on one thread, regardless of where Qiniu calls complete.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (info.isOK()) {
                            // Stores the key Qiniu reports back; this parameter shadows the key
                            // generated above.
                            keys.add(key);
                            upload(token, paths, index + 1, keys, finish);
                        } else {
                            pd.dismiss();
                            T.show("上传失败");
                        }
                    }
                });
            }
        }, null);
    }

    private static String randomLetters(int length) {
        String letters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        // A new Random is made per call, and letters are drawn uniformly from the 52 upper- and
        // lower-case letters.
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(letters.charAt(random.nextInt(letters.length())));
        }
        return sb.toString();
    }
}
