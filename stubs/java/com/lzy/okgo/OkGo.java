/*
 * Stand-in for the OkGo HTTP library: a small replacement written for this app, since no registry
 * serves the library. It hands every request on to OkHttp3.
 *
 * Use:
 *   OkGo.get(url).params(map).execute(callback);  // GET, params added to the query string
 *   OkGo.post(url).params(map).execute(callback); // POST, params sent as a form body
 * The call runs on OkHttp's threads; the callback is called on the main thread with the body
 * text (onSuccess, for any 2xx answer) or a message (onError: no answer, or another status).
 */
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/** Holds the shared OkHttpClient and makes GET/POST requests with string answers. */
public class OkGo {
    private static OkGo sInstance;
    private OkHttpClient mClient = new OkHttpClient();

    private OkGo() {
    }

    public static synchronized OkGo getInstance() {
        if (sInstance == null) {
            sInstance = new OkGo();
        }
        return sInstance;
    }

    /** Gives the shared client an HTTP cache in the application's cache folder. */
    public static void init(Application app) {
        OkGo okGo = getInstance();
        okGo.mClient = okGo.mClient.newBuilder()
                .cache(new Cache(new File(app.getCacheDir(), "okgo"), 10L * 1024 * 1024))
                .build();
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    public static Request get(String url) {
        return new Request(url, false);
    }

    public static Request post(String url) {
        return new Request(url, true);
    }

    /** Answer of a request, called on the main thread. */
    public interface StringCallback {
        void onSuccess(String body);

        void onError(String message);
    }

    /** One request: URL, method and parameters; execute() sends it. */
    public static final class Request {
        private final String mUrl;
        private final boolean mPost;
        private final Map<String, String> mParams = new LinkedHashMap<>();

        Request(String url, boolean post) {
            mUrl = url;
            mPost = post;
        }

        public Request params(Map<String, String> params) {
            if (params != null) {
                mParams.putAll(params);
            }
            return this;
        }

        public void execute(final StringCallback callback) {
            okhttp3.Request.Builder request = new okhttp3.Request.Builder();
            if (mPost) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> e : mParams.entrySet()) {
                    form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
                request.url(mUrl).post(form.build());
            } else {
                HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
                for (Map.Entry<String, String> e : mParams.entrySet()) {
                    url.addQueryParameter(e.getKey(), e.getValue());
                }
                request.url(url.build());
            }
            final Handler main = new Handler(Looper.getMainLooper());
            getInstance().mClient.newCall(request.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.onError(String.valueOf(e.getMessage())));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String body = response.body() == null ? "" : response.body().string();
                    final int code = response.code();
                    response.close();
                    main.post(() -> {
                        if (code >= 200 && code < 300) {
                            callback.onSuccess(body);
                        } else {
                            callback.onError("HTTP " + code + ": " + body);
                        }
                    });
                }
            });
        }
    }
}
