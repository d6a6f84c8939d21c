/*
 * Extends BaseView with a photo callback that carries no data and one that receives a token
 * string.
 */
package com.zaldelor.steward.view;

import com.zaldelor.steward.base.BaseView;

/**
 * CameraView
 */

public interface CameraView extends BaseView {

    void addphotoSucceed();
    void loadQiLitoken(String qiniutoken);
}
