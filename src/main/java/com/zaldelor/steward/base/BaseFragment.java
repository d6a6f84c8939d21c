/*
 * Base for the app's fragments on the Fragmentation library. onCreate records the host activity, a
 * TAG and the resources, optionally registers with EventBus and rescales xdpi; onActivityCreated
 * then calls initView and initListener. It supplies a reusable progress HUD, RecyclerView setup,
 * Retrofit and RxJava helpers and the shared toolbar buttons, where back either pops this fragment
 * or finishes the host when only one entry is left. RxManager is cleared under TAG when the view
 * is destroyed.
 */
package com.zaldelor.steward.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.eventbus.BatchEvent;
import com.zaldelor.steward.retrofit.ApiClient;
import com.zaldelor.steward.retrofit.ApiStores;
import com.zaldelor.steward.retrofit.RxManager;
import com.zaldelor.steward.ui.home.MyMessageActivity;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.util.Utils;
import com.zaldelor.steward.widget.ZProgressHUD;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 所有Fragment的基类，处理了回退时候的基本数据
 */
public abstract class BaseFragment extends SupportFragment implements View.OnClickListener, DialogInterface.OnDismissListener {
    /**
     * The host activity, captured in onCreate; the HUD, keyboard hiding and the RecyclerView
     * layout managers use it.
     */
    private FragmentActivity _mActivity;
    protected String TAG;
    //    fragment 传参 Bundle
    public static String ARG_PARAM1 = "param1";
    public static String ARG_PARAM2 = "param2";

    protected final int pageSize = 20;//分页
    protected Resources resources;

    private ZProgressHUD progressDialog;

    protected abstract void initView();

    protected void initData() {
    }

    protected void initListener() {

    }

    //    eventbus 发出监听 点击启动后 需要处理事件
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Posts a BatchEvent of type Msgcount that carries no data.
     */
    protected void postMainMsgCount() {
        BatchEvent.postNoData(BatchEvent.Message.Msgcount);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _mActivity = getActivity();
        // As in the activities, TAG is the package name plus the simple class name, shared by
        // every instance of the class.
        TAG = _mActivity.getPackageName() + "." + this.getClass().getSimpleName();
        resources = getActivity().getResources();
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        resetDensity();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are set up here rather than in onCreate because onActivityCreated follows
        // onCreateView.
        initView();
        initListener();
    }

    @Override
    public Context getContext() {
        // Returns the context held by Utils instead of the host activity; onClick and subclasses
        // calling getContext receive that context.
        return Utils.getContext();
    }

    /**
     * xdpi becomes the screen width in px divided by 720, times 72, so 720 pt span the full width.
     * E.g. a 1080 px wide screen gets xdpi 108, making 1 pt 1.5 px.
     */
    public void resetDensity() {
        //获取屏幕大小
        Point point = new Point();
        ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(point);
        //重置xdpi，使屏幕宽度的dpi等于期望的宽度的dpi
        getResources().getDisplayMetrics().xdpi = point.x / 720f * 72f;

    }


    /***
     * 返回空的等待
     */
    public ZProgressHUD showProgressDialog() {
        // This form builds the HUD with its constructor, always sets the fixed "Loading ..."
        // message and makes this fragment its dismiss listener, so onDismiss runs when the HUD
        // closes.
        if (progressDialog == null) {
            progressDialog = new ZProgressHUD(_mActivity);
        }
        progressDialog.setMessage("Loading ...");
        progressDialog.setOnDismissListener(this);
        progressDialog.show();
        return progressDialog;
    }

    public ZProgressHUD showProgressDialog(String message) {
        // If the HUD does not exist yet, this form gets it from ZProgressHUD.getInstance and sets
        // no dismiss listener.
        if (progressDialog == null) {
            progressDialog = ZProgressHUD.getInstance(_mActivity);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
        return progressDialog;
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public int getColors(int id) {
        return ContextCompat.getColor(Utils.getContext(), id);
    }

    protected void initGridRecyclerView(RecyclerView recyclerViews, int num) {
        recyclerViews.setHasFixedSize(true);
        recyclerViews.setLayoutManager(new GridLayoutManager(_mActivity, num));
    }

    public void addSubscription(Observable observable, Observer observer) {
        try {
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void initLinearRecyclerView(RecyclerView recyclerViews) {
        recyclerViews.setHasFixedSize(true);
        recyclerViews.setLayoutManager(new LinearLayoutManager(_mActivity));
    }

    public ApiStores apiStores() {
        return ApiClient.retrofit().create(ApiStores.class);
    }

    /**
     * 这个Activity下的错误显示
     *
     * @param error
     */
    public void showErrors(String error) {
        T.show(error);
    }

    /**
     * Empty hook that is called when a HUD shown by showProgressDialog() is dismissed; subclasses
     * may override it.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onClick(View v) {
        // Same shared ids as in BaseActivity, but back goes through this class's finish, which may
        // pop instead of closing the activity.
        switch (v.getId()) {
            case R.id.right_message_img:
                startActivity(MyMessageActivity.newInstance(getContext()));
                break;
            case R.id.toolbar_back_ll:
                finish();
                break;
        }
    }

    /**
     * Hides the keyboard first. With exactly one back stack entry the host activity finishes; with
     * zero or several entries this fragment is popped. E.g. with two entries only the top one is
     * popped.
     */
    public void finish() {
        KeyBoardUtil.hideKeyboard(_mActivity);
        //如果只剩下一个fragment
        if (1 == getFragmentManager().getBackStackEntryCount()) {
            getActivity().finish();
        } else {
            pop();
        }
    }


    protected String getText(TextView txt) {
        String message = txt != null ? txt.getText().toString().trim() : "";
        return message;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //        退出时候注销掉
        RxManager.getInstance().clear(TAG);
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) {
            // Unregisters only if registration actually took place.
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
