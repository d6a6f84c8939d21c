/*
 * Implements the update library's HttpManager by sending GET or POST through OkGo and relaying the
 * text body or error message to the given Callback. Both methods first pass the URL through
 * serverUrl.
 */
package com.zaldelor.steward.util;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.vector.update_app.HttpManager;
import com.zaldelor.steward.retrofit.ApiClient;

import java.util.Map;

/**
 * 版本更新检查的网络请求，交给 OkGo 完成。系统属性 steward.server 已设置时，
 * 检查地址的主机部分换成该服务器（路径和参数不变）。
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {
        OkGo.get(serverUrl(url)).params(params).execute(answer(callBack));
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {
        OkGo.post(serverUrl(url)).params(params).execute(answer(callBack));
    }

    private static String serverUrl(String url) {
        String server = ApiClient.serverUrl(null, "");
        return TextUtils.isEmpty(server) ? url : url.replaceFirst("^[A-Za-z]+://[^/]+/", server);
    }

    private static OkGo.StringCallback answer(final Callback callBack) {
        return new OkGo.StringCallback() {
            @Override
            public void onSuccess(String body) {
                callBack.onResponse(body);
            }

            @Override
            public void onError(String message) {
                callBack.onError(message);
            }
        };
    }
}
