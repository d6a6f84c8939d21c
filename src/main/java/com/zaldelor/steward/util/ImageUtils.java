/*
 * Shows an image in an ImageView from an http(s) URL, a content or file URI, or a plain file path.
 * Remote images download on ThreadUtils' pool and are applied through a main-looper Handler, while
 * local sources decode synchronously on the calling thread. TARGETS records the latest URL
 * requested for each view. Each finished download checks it, so a view reused for another image
 * does not show a stale one. getRealFilePath separately maps a Uri to a filesystem path through
 * the MediaStore data column.
 */
package com.zaldelor.steward.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 图片加载：本地文件/content 地址直接解码，http(s) 地址在后台线程用 OkHttp 下载，主线程显示。
 */
public class ImageUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * 每个控件最后要显示的地址，列表复用时丢弃过期的下载结果
     */
    private static final Map<ImageView, String> TARGETS = new WeakHashMap<>();

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, 0);
    }

    /**
     * @param placeholder 加载中及失败时显示的图片，0 表示不设置
     */
    public static void loadImage(Context context, final String url, final ImageView imageView, final int placeholder) {
        if (placeholder != 0) {
            imageView.setImageResource(placeholder);
        }
        synchronized (TARGETS) {
            // Recorded before the empty check, so an empty URL still supersedes any download in
            // flight for this view.
            TARGETS.put(imageView, url);
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            ThreadUtils.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    // try-with-resources closes the response, and any network or decoding
                    // exception leaves bitmap null.
                    try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                        if (response.isSuccessful() && response.body() != null) {
                            bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final Bitmap result = bitmap;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            boolean current;
                            synchronized (TARGETS) {
                                // Only the most recent request for this view may paint. An older
                                // download that finishes later is dropped, and a failed download
                                // keeps the placeholder.
                                current = url.equals(TARGETS.get(imageView));
                            }
                            if (result != null && current) {
                                imageView.setImageBitmap(result);
                            }
                        }
                    });
                }
            });
        } else {
            // Local decoding runs on the caller's thread with no TARGETS check, since it finishes
            // before the method returns.
            Bitmap bitmap = decodeLocal(context, url);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * 头像
     */
    public static void loadHeadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, 0);
    }

    private static Bitmap decodeLocal(Context context, String path) {
        // URI schemes go through the ContentResolver, and any other string is treated as a file
        // path. A failed decode yields null, so the view keeps what it showed.
        if (path.startsWith("content://") || path.startsWith("file://")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
                return BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return null;
            }
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 由 Uri 取得图片文件的本地路径
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is taken as a bare path. Content URIs read the first row's data
        // column, and an absent column, an empty cursor or any other scheme returns null.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return path;
    }
}
