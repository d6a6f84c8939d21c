package com.zaldelor.steward.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * mvp提供抽象基类 (Fragment): the fragment twin of MvpActivity.
 */
public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment {

    protected P mvpPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate sets TAG, which presenters take; views are set up later, in
        // onActivityCreated, so they can already use mvpPresenter.
        super.onCreate(savedInstanceState);
        mvpPresenter = createPresenter();
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    public void showLoading() {
        showProgressDialog();
    }

    public void hideLoading() {
        dismissProgressDialog();
    }

    public void showError(String msg) {
        showErrors(msg);
    }
}
