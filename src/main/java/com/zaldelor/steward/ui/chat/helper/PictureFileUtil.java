/*
 * Launches media pickers and the system camera for the chat screen, and each result comes back to
 * the calling activity through onActivityResult under the request code the caller passes. Two
 * methods set up a PictureSelector gallery with the same custom theme, a three-column grid, no
 * in-picker camera, no cropping and compression turned on; one lists images and the other lists
 * videos. The third sends a plain image-capture intent that writes the photo into a Uri the caller
 * supplies.
 */
package com.zaldelor.steward.ui.chat.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseActivity;

public class PictureFileUtil {
    /**
     * Opens the image gallery for one to nine picks; glideOverride(160, 160) sets the thumbnail
     * size used in the grid, and GIFs are listed because isGif is true.
     */
    public static void openGalleryPic(Activity mContext, int requstcode) {

        //图片选择
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_my_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .previewEggs(true)
                .minimumCompressSize(100)// 图片大于100kb
                .forResult(requstcode);
    }

    /**
     * The caller must create imageUri beforehand and keep it, because when EXTRA_OUTPUT is set the
     * capture result carries no picture data and the photo is only found at that Uri.
     */
    public static void takePicture(BaseActivity mActivity, Uri imageUri, final int requestCodeCamera) {
        Intent intentCamera = new Intent();
        // The camera app is granted read access to the Uri only on API levels above 24; at 24 and
        // below no flag is added.
        if (Build.VERSION.SDK_INT > 24) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intentCamera.setAction("android.media.action.IMAGE_CAPTURE");
        //将拍照结果保存至imageUri中
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        mActivity.startActivityForResult(intentCamera, requestCodeCamera);
    }

    /**
     * Opens the gallery filtered to videos with video preview on; maxSelectNum is never called
     * here, so the selector's own default limit applies.
     */
    public static void openGalleryAudio(Activity mContext, int requstcode) {
        // 进入相册
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_my_style)
                .minSelectNum(1)
                .imageSpanCount(3)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .hideBottomControls(true)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .previewEggs(true)
                .minimumCompressSize(100)// 图片大于100kb
                .forResult(requstcode);

    }
}
