/*
 * Singleton camera helper. setCameraDisplayOrientation computes and applies the preview rotation
 * and stores it in displayOrientation. setTakePicktrueOrientation later rotates captured bitmaps
 * by that stored angle, so it must run after the first; otherwise it rotates by 0.
 * getPropPictureSize picks a capture size from the supported list.
 */
package com.zaldelor.steward.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

/**
 * 相机辅助：预览方向、拍照图片旋转、合适的预览/拍照尺寸。
 */
public class CameraUtil {

    private static CameraUtil instance;
    /**
     * 按 setCameraDisplayOrientation 算出的显示角度旋转拍出的照片
     */
    private int displayOrientation;

    public static CameraUtil getInstance() {
        if (instance == null) {
            instance = new CameraUtil();
        }
        return instance;
    }

    /**
     * 按屏幕方向和摄像头安装角度设置预览方向
     */
    public void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        // Converts the Surface rotation constant to degrees. ROTATION_0 matches no case and leaves
        // 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        // Front camera: orientation 270 at rotation 0 gives (360 - 270) % 360 = 90. Back camera:
        // orientation 90 in landscape (rotation 90) gives (90 - 90 + 360) % 360 = 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        displayOrientation = result;
        camera.setDisplayOrientation(result);
    }

    /**
     * 把拍出的照片转到与预览一致的方向（前置摄像头再做镜像）
     */
    public Bitmap setTakePicktrueOrientation(int cameraId, Bitmap bitmap) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        Matrix matrix = new Matrix();
        matrix.postRotate(displayOrientation);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The mirror is applied after the rotation, so it flips horizontally in the already
            // rotated frame.
            matrix.postScale(-1, 1);
        }
        // Returns a new bitmap. The filter flag smooths the rotated pixels, and the source bitmap
        // is left as it is.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 取宽度不小于 minWidth 的最小尺寸；都不够时取最大的
     */
    public Camera.Size getPropPictureSize(List<Camera.Size> sizes, int minWidth) {
        Camera.Size best = null;
        Camera.Size largest = null;
        // Trace with widths 640, 1280 and 1920: minWidth 1000 gives 1280, and minWidth 2500 gives
        // the largest, 1920. An empty list returns null. With equal widths, the first one seen is
        // kept.
        for (Camera.Size size : sizes) {
            if (largest == null || size.width > largest.width) {
                largest = size;
            }
            if (size.width >= minWidth && (best == null || size.width < best.width)) {
                best = size;
            }
        }
        return best != null ? best : largest;
    }
}
