/*
 * Declares the same two methods as CameraView, so one class can satisfy both interfaces with one
 * implementation of each.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;

/**
 * StorageSelectPhotoView
 */

public interface StorageSelectPhotoView extends BaseView {

    void addphotoSucceed();
    void loadQiLitoken(String qiniutoken);
}
