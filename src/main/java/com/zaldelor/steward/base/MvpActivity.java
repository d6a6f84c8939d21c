/*
 * A BaseActivity that builds its presenter with createPresenter before the base onCreate runs, so
 * the presenter already exists in initView, initData and initListener. It detaches the presenter
 * after the base teardown.
 */
package com.zaldelor.steward.base;

import android.os.Bundle;

/**
 * mvp提供抽象基类
 */

public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P mvpPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TAG is set before createPresenter so the presenter's constructor can receive it.
        TAG = getPackageName() + "." + this.getClass().getSimpleName();
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mvpPresenter!=null) {
            mvpPresenter.detachView();
        }
    }

    /**
     * This and the next two methods map the BaseView calls onto BaseActivity's progress HUD and
     * error helper.
     */
    public void showLoading(){
        showProgressDialog();
    }

    public void hideLoading(){
        dismissProgressDialog();
    }

    public void showError(String msg){
        showErrors(msg);
    }
}
