/*
 * Helpers that rescale a bitmap to a height, decode a file downsampled to roughly a target size,
 * and write a bitmap as JPEG. After a successful write the file is announced to the media scanner.
 */
package com.zaldelor.steward.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片缩放、按尺寸采样解码与 JPEG 保存。
 */
public class BitmapUtils {

    /**
     * 等比缩放到指定高度
     */
    public static Bitmap createBitmapBySize(Bitmap bitmap, float height) {
        // The width keeps the aspect ratio: 400x300 scaled to height 150 gives width 200. Math.max
        // stops a very tall, narrow image from rounding to width 0, and a fractional height is
        // truncated by the cast.
        int width = Math.max(1, Math.round(bitmap.getWidth() * height / bitmap.getHeight()));
        return Bitmap.createScaledBitmap(bitmap, width, (int) height, true);
    }

    /**
     * 按目标宽高计算采样率解码图片文件，避免大图占用过多内存
     */
    public static Bitmap getimage(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the image dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles while both halved dimensions still reach the target. For 4000x3000
        // with target 1000x750: 2 gives 2000x1500, 4 gives 1000x750, and 8 gives 500, which fails.
        // So sample 4 decodes a 1000x750 bitmap.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 以 JPEG 保存到 path（目录不存在时创建），并通知媒体库
     */
    public static boolean saveJPGE_After(Context context, Bitmap bitmap, String path, int quality) {
        File file = new File(path);
        File dir = file.getParentFile();
        // A failed mkdirs is not checked here. It shows up as the FileOutputStream exception
        // below, and the method returns false.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // try-with-resources closes the stream on both success and failure.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // The scan broadcast is sent only after the write succeeded.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
