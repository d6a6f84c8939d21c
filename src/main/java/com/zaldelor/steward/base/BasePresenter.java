/*
 * Holds a presenter's view, a TAG and an ApiStores client, and runs RxJava requests with the work
 * on the io scheduler and the results on the main thread.
 */
package com.zaldelor.steward.base;

import com.zaldelor.steward.retrofit.ApiClient;
import com.zaldelor.steward.retrofit.ApiStores;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 基础Presenter，处理Rxjava订阅关系
 */
public class BasePresenter<V> {
    protected String TAG;
    public V mvpView;
    protected ApiStores apiStores;
    public BasePresenter(V mvpView, String TAG) {
        this.attachView(mvpView, TAG);
    }

    /**
     * Each call replaces the view and the TAG and builds a fresh ApiStores from ApiClient's
     * Retrofit.
     */
    public void attachView(V mvpView, String TAG) {
        this.mvpView = mvpView;
        this.TAG=TAG;
        apiStores = ApiClient.retrofit().create(ApiStores.class);
    }

    /**
     * Empty here; MvpActivity calls it from onDestroy.
     */
    public void detachView() {
    }

    /**
     * 添加订阅者
     *
     * @param observable
     * @param subscriber
     */
    public void addSubscription(Observable observable, Observer subscriber) {
        // Only exceptions thrown by subscribe itself are caught and printed; stream errors reach
        // the observer's onError.
        try {
            observable.subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
