/*
 * Supplies one shared Retrofit instance built on an OkHttp client, rebuilding it only when the
 * chosen base URL differs from the one it was built with. Both retrofit() and serverUrl read the
 * steward.server system property and normalise it to end in a slash.
 */
package com.zaldelor.steward.retrofit;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * ApiStores 用的 Retrofit（Gson 解析、RxJava2 回调）。服务器地址为 ApiStores.API_SERVER_URL；
 * 系统属性 steward.server（如 http://127.0.0.1:8900/）指定了另一台服务器时改用它，属性变化后重建。
 */
public class ApiClient {

    /**
     * 指定服务器地址的系统属性
     */
    public static final String SERVER_PROPERTY = "steward.server";

    private static Retrofit mRetrofit;
    private static String mBaseUrl;

    /**
     * Synchronized on the class, so the cached instance and mBaseUrl are read and replaced
     * together. Timeouts are 15 s to connect and 20 s each to read and write.
     */
    public static synchronized Retrofit retrofit() {
        String server = System.getProperty(SERVER_PROPERTY);
        // An empty or unset property falls back to the default. A set value gets a trailing slash,
        // which Retrofit's baseUrl needs to resolve relative paths.
        String baseUrl = TextUtils.isEmpty(server) ? ApiStores.API_SERVER_URL : withSlash(server);
        if (mRetrofit == null || !baseUrl.equals(mBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            mBaseUrl = baseUrl;
        }
        return mRetrofit;
    }

    /**
     * steward.server 已设置时返回该服务器上 path 的地址（scheme 不为 null 时换成它，如 "ws"），未设置时返回 ""
     */
    public static String serverUrl(String scheme, String path) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server)) {
            return "";
        }
        String base = withSlash(server);
        // The regex replaces only a leading letters-only scheme followed by "://". A value without
        // one is kept as is, and path is appended after the slash.
        return (scheme == null ? base : base.replaceFirst("^[A-Za-z]+://", scheme + "://")) + path;
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
