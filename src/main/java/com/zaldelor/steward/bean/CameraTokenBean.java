/*
 * Carries one string token, read through getToken and never set here.
 */
package com.zaldelor.steward.bean;

/**
 * 七牛上传凭证
 */
public class CameraTokenBean extends BaseBean<CameraTokenBean> {

    private String token;

    public String getToken() {
        return token;
    }
}
