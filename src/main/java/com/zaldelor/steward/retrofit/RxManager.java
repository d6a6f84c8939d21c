/*
 * Registry, reached through getInstance, that groups RxJava disposables by tag in a HashMap. Every
 * access is guarded by the instance lock.
 */
package com.zaldelor.steward.retrofit;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 按 TAG（页面名）保存订阅，页面销毁时一并取消。
 */
public class RxManager {

    private static final RxManager INSTANCE = new RxManager();
    private final Map<String, CompositeDisposable> disposables = new HashMap<>();

    public static RxManager getInstance() {
        return INSTANCE;
    }

    /**
     * The composite for a tag is created on first use, so several subscriptions under one tag
     * share it.
     */
    public synchronized void add(String tag, Disposable disposable) {
        CompositeDisposable composite = disposables.get(tag);
        if (composite == null) {
            composite = new CompositeDisposable();
            disposables.put(tag, composite);
        }
        composite.add(disposable);
    }

    /**
     * 取消并移除 tag 下的所有订阅
     */
    public synchronized void clear(String tag) {
        // Removing before disposing means a later add with the same tag gets a fresh composite
        // rather than one already disposed. An unknown tag does nothing.
        CompositeDisposable composite = disposables.remove(tag);
        if (composite != null) {
            composite.dispose();
        }
    }
}
