/*
 * Base for the app's dialogs. Chained setters choose the window's size, position, dimming,
 * animation and cancelability, and these are applied to the dialog window each time onStart runs.
 * onCreate restores part of that state from a saved Bundle, fixes a no-title full-screen style and
 * records the host activity, its resources and a TAG. onSaveInstanceState writes the same subset
 * back. It also offers Retrofit and RxJava helpers, optional EventBus registration, RxManager
 * cleanup keyed by TAG when the view is destroyed, and keyboard hiding on destroy.
 */
package com.zaldelor.steward.base;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.listener.DialogSubmitListener;
import com.zaldelor.steward.retrofit.ApiClient;
import com.zaldelor.steward.retrofit.ApiStores;
import com.zaldelor.steward.retrofit.RxManager;
import com.zaldelor.steward.util.DensityUtils;
import com.zaldelor.steward.util.KeyBoardUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseDialogFragment extends DialogFragment {
    protected Activity activity;
    protected Resources resources;
    protected String TAG;
    /**
     * Set through setOnSubmitClickListener; this class only stores it.
     */
    public DialogSubmitListener mDialogSubmitListener;
    protected abstract void initView();

    protected void initListener() {

    }

    /**
     * Not chained like the other setters; the value is read in initParams, so it takes effect at
     * the next onStart.
     */
    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    private float dimAmount = 0.5f;

    public Resources getResource() {
        return resources;
    }

    public void setOnSubmitClickListener(DialogSubmitListener listener) {
        this.mDialogSubmitListener = listener;
    }

    //    eventbus 发出监听 点击启动后 需要处理事件
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved layout values are restored first so a recreated dialog keeps them.
        recoverData(savedInstanceState);
        // setStyle has to run before the Dialog is created, which happens after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
        resources = getActivity().getResources();
        activity = getActivity();
        // The package name plus the simple class name, shared by all instances of one subclass; it
        // keys the RxManager cleanup in onDestroyView.
        TAG = activity.getPackageName() + "." + this.getClass().getSimpleName();
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Only margin, width, height, showBottom, outCancel and animStyle come back. showTop, topX,
     * topY, isWithWrap and dimAmount return to their field defaults after recreation.
     */
    private void recoverData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt(MARGIN);
            width = savedInstanceState.getInt(WIDTH);
            height = savedInstanceState.getInt(HEIGHT);
            showBottom = savedInstanceState.getBoolean(BOTTOM);
            outCancel = savedInstanceState.getBoolean(CANCEL);
            animStyle = savedInstanceState.getInt(ANIM);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied here, once the dialog and its window exist, and again on
        // every later onStart.
        initParams();
    }

    private void initParams() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setWindowAnimations(animStyle);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = dimAmount;
            // showTop is checked after showBottom, so when both are set the dialog sits at the
            // top; with neither set, the window keeps its own gravity.
            if (showBottom) {
                lp.gravity = Gravity.BOTTOM;

            }
            if (showTop) {
                lp.gravity = Gravity.TOP;
            }
            // Pixel offsets from the edge chosen by gravity; both default to 0.
            lp.y = topY;
            lp.x = topX;

            // isWithWrap defaults to true, so width and margin are ignored unless
            // setIsWithWrap(false) is called. Without it, width 0 means the screen width minus
            // DensityUtils.dip2px(margin) on each side. E.g. a 1080 px screen where dip2px returns
            // 40 gives 1000.
            if (isWithWrap) {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {

                if (width == 0) {
                    lp.width = DensityUtils.getScreenW() - 2 * DensityUtils.dip2px(
                            margin);
                } else {
                    lp.width = width;
                }
            }
            // Height 0 means wrap content; any other value is taken as pixels.
            if (height == 0) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                lp.height = height;
            }
            window.setAttributes(lp);
        }
        // With outCancel false the dialog cannot be cancelled by the back key or by an outside
        // touch.
        setCancelable(outCancel);
    }

    private static final String MARGIN = "margin";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String CANCEL = "out_cancel";
    private static final String BOTTOM = "show_bottom";
    private static final String LAYOUT = "layout_id";
    private static final String ANIM = "anim_style";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same subset that recoverData reads, so these keys must stay paired with the
        // reads there.
        outState.putInt(MARGIN, margin);
        outState.putInt(WIDTH, width);
        outState.putInt(HEIGHT, height);
        outState.putBoolean(BOTTOM, showBottom);
        outState.putBoolean(CANCEL, outCancel);
        outState.putInt(ANIM, animStyle);
    }

    private boolean isWithWrap = true;
    //    position
    private boolean showBottom;
    private boolean showTop;

    private int topY;

    private int topX;
    //    dp
    private int margin;
    //    宽像素值
    private int width;
    private int height;
    //    边缘是否可点击
    private boolean outCancel = true;
    private int animStyle;

    /**
     * The chained setters only change fields, which take effect when initParams runs in onStart,
     * so they should be called before the dialog is shown.
     */
    public BaseDialogFragment setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseDialogFragment setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseDialogFragment setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseDialogFragment setShowTop(boolean showTop) {
        this.showTop = showTop;
        return this;
    }

    public BaseDialogFragment setTopY(int topY) {
        this.topY = topY;
        return this;
    }

    public BaseDialogFragment setTopX(int topX) {
        this.topX = topX;
        return this;
    }

    public BaseDialogFragment setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public BaseDialogFragment setIsWithWrap(boolean rIsWithWrap) {
        this.isWithWrap = rIsWithWrap;
        return this;
    }

    public BaseDialogFragment setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public ApiStores apiStores() {
        return ApiClient.retrofit().create(ApiStores.class);
    }

    /**
     * 添加订阅者
     *
     * @param observable
     * @param subscriber
     */
    public void addSubscription(Observable observable, Observer subscriber) {
        try {
            // Same threading as the activity helper: io for work, main thread for results; only
            // exceptions thrown while subscribing are caught here.
            observable.subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //        退出时候注销掉
        RxManager.getInstance().clear(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the keyboard through the host activity once the dialog is destroyed.
        KeyBoardUtil.hideKeyboard(getActivity());
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected String getText(TextView txt) {
        // Returns the view's text with surrounding whitespace trimmed.
        String message = txt.getText().toString().trim();
        return message;
    }
}
