/*
 * Adapts an RxJava Observer into success, failure and finish callbacks. The Disposable is
 * registered under the tag given at construction, so clearing that tag cancels the request. Each
 * emitted item goes to onSuccess.
 */
package com.zaldelor.steward.retrofit;

import com.zaldelor.steward.util.T;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 接口回调：收到的响应体（无论 httpCode）交给 onSuccess，由调用方判断 httpCode；
 * 网络错误和 HTTP 错误以文字交给 onFailure（默认 Toast 提示）；结束时都回调 onFinish。
 * 订阅按 TAG 登记到 RxManager，页面销毁时 RxManager.clear(TAG) 取消。
 */
public abstract class ApiCallback<M> implements Observer<M> {

    private final String TAG;

    public ApiCallback(String TAG) {
        this.TAG = TAG;
    }

    public abstract void onSuccess(M model);

    public void onFailure(String msg) {
        T.show(msg);
    }

    /**
     * 请求结束（成功或失败之后）
     */
    public void onFinish() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        RxManager.getInstance().add(TAG, d);
    }

    @Override
    public void onNext(M model) {
        onSuccess(model);
    }

    @Override
    public void onError(Throwable e) {
        // The HTTP case is checked first; for example, a 404 response yields a message ending in
        // "(404)". Other IOExceptions give the fixed network text, and anything else appends
        // getMessage().
        String msg;
        if (e instanceof HttpException) {
            msg = "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof IOException) {
            msg = "网络连接失败，请检查网络";
        } else {
            msg = "数据异常：" + e.getMessage();
        }
        onFailure(msg);
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
