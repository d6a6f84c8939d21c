/*
 * Base for the app's activities. onCreate sets the layout, binds ButterKnife, registers the
 * activity with AppManager, locks portrait and rescales xdpi so 720 pt span the screen width. It
 * then calls the subclass hooks initView, initData and initListener in that order. Subclasses
 * supply getLayout and initView and may opt into EventBus through useEventBus, which both onCreate
 * and onDestroy consult. It also offers one reusable progress HUD, Retrofit and RxJava helpers,
 * keyboard hiding on outside taps and handling for the shared toolbar back and message buttons.
 */
package com.zaldelor.steward.base;

import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zaldelor.steward.R;
import com.zaldelor.steward.retrofit.ApiClient;
import com.zaldelor.steward.retrofit.ApiStores;
import com.zaldelor.steward.retrofit.RxManager;
import com.zaldelor.steward.ui.home.MainActivity;
import com.zaldelor.steward.ui.home.MyMessageActivity;
import com.zaldelor.steward.util.AppManager;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.util.Utils;
import com.zaldelor.steward.widget.ZProgressHUD;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends SupportActivity implements View.OnClickListener {

    //    期望支持的宽度
    public static final float DESIGN_WIDTH = 720;
    /**
     * Created lazily by the first showProgressDialog call, then reused for the life of the
     * activity.
     */
    private ZProgressHUD progressDialog;
    protected final int pageSize = 20;//分页
    protected String TAG;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind, which looks up views in the inflated
        // layout.
        setContentView(getLayout());
        // TAG is the package name plus the simple class name, so every instance of one activity
        // class shares it; onDestroy uses it as the RxManager key.
        TAG = getPackageName() + "." + this.getClass().getSimpleName();
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        resetDensity();
        initView();
        initData();
        initListener();
        // Registration comes after the init hooks; a subclass returning true needs subscriber
        // methods, because EventBus rejects registering an object that has none.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    protected abstract int getLayout();

    protected void initData() {

    }

    protected abstract void initView();

    protected void initListener() {

    }

    //    eventbus 发出监听 点击启动后 需要处理事件
    protected boolean useEventBus() {
        return false;
    }

    /**
     * 这个Activity下的错误显示
     *
     * @param error
     */
    public void showErrors(String error) {
        T.show(error);
    }

    public ApiStores apiStores() {
        // Builds a new ApiStores proxy from ApiClient's Retrofit on each call.
        return ApiClient.retrofit().create(ApiStores.class);
    }

    /***
     * 返回空的等待
     */
    public ZProgressHUD showProgressDialog() {
        // Leaves the HUD's current message unchanged.
        if (progressDialog == null) {
            progressDialog = ZProgressHUD.getInstance(this);
        }
        progressDialog.show();
        return progressDialog;
    }

    public ZProgressHUD showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = ZProgressHUD.getInstance(this);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
        return progressDialog;
    }

    public void dismissProgressDialog() {
        // Does nothing if the HUD was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    protected String getText(TextView txt) {
        // A null view gives an empty string; otherwise the text is returned with surrounding
        // whitespace trimmed.
        String message = txt != null ? txt.getText().toString().trim() : "";
        return message;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on to super, so hiding the
        // keyboard never consumes the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus(); //获取当前获得焦点的View
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据当前获得焦点的view和touch的坐标判断是否隐藏键盘
     *
     * @param v
     * @param event
     * @return
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // True only when the focused view is an EditText and the touch lies outside its bounds;
        // the comparisons are strict, so the border counts as outside. E.g. for an EditText at
        // left 0 with width 300, a touch at x 150 keeps the keyboard and one at x 300 hides it.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;//点击的是当前获得焦点的EditText，不隐藏键盘
            } else
                return true;
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     * @param token
     */
    private void hideKeyboard(IBinder token) {
        // A null token, as from a view without a window, skips the call.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public int getColors(int id) {
        return ContextCompat.getColor(Utils.getContext(), id);
    }

    public void addSubscription(Observable observable, Observer observer) {
        try {
            // Work runs on the io scheduler and results reach the observer on the main thread.
            // Only exceptions thrown while subscribing are caught and printed; stream errors go to
            // the observer's onError.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void finish() {
        super.finish();
        // The fade is used for every class except exactly MainActivity; calling
        // overridePendingTransition right after finish sets the exit animation.
        if (!this.getClass().equals(MainActivity.class)) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        }
    }

    protected void initLinearRecyclerView(RecyclerView recyclerViews) {
        recyclerViews.setHasFixedSize(true);
        recyclerViews.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    protected void initGridRecyclerView(RecyclerView recyclerViews, int num) {
        recyclerViews.setHasFixedSize(true);
        recyclerViews.setLayoutManager(new GridLayoutManager(getApplicationContext(), num));
    }

    /**
     * 重置密度
     */
    public void resetDensity() {
        //获取屏幕大小
        Point point = new Point();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getSize(point);
        //重置xdpi，使屏幕宽度的dpi等于期望的宽度的dpi
        getResources().getDisplayMetrics().xdpi = point.x / DESIGN_WIDTH * 72f;

    }

    @Override
    protected void onDestroy() {
        // Unregisters only if registration actually took place.
        if (useEventBus()) {
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // After the base teardown, RxManager is cleared under TAG and AppManager drops this
        // activity, matching the addActivity in onCreate.
        RxManager.getInstance().clear(TAG);
        AppManager.getAppManager().finishActivity(this);
    }


    @Override
    public void onClick(View v) {
        // Handles the two shared toolbar ids: the message icon opens MyMessageActivity and the
        // back area finishes. Other ids are ignored, so a subclass overriding onClick should call
        // super to keep this behaviour.
        switch (v.getId()) {
            case R.id.right_message_img:
                startActivity(MyMessageActivity.newInstance(getApplicationContext()));
                break;
            case R.id.toolbar_back_ll:
                finish();
                break;
        }
    }

}
