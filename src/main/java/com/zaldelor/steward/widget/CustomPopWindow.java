/*
 * Wraps an Android PopupWindow that the nested builder sets up: the builder writes the content
 * view, size and dim flag straight into a private instance, and create() calls build(), which
 * makes the focusable PopupWindow. showAsDropDown and showAtLocation first lower the host activity
 * window's alpha to 0.7. The dismiss listener set in build() puts it back to 1, whether the popup
 * closes through dissmiss() or an outside touch. Dimming reaches the window only when the flag is
 * set and the context is an Activity. Every call on the built window needs create() first, since
 * mPopupWindow is null before it.
 */
package com.zaldelor.steward.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow made with a builder (view, size, dimmed background); showing returns this window so
 * the caller can keep it and dissmiss it later.
 */
public class CustomPopWindow {
    private final Context mContext;
    private View mContentView;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mBackgroundDark;
    private PopupWindow mPopupWindow;
    /**
     * Null unless dimming was asked for with an Activity context, which turns setWindowAlpha into
     * a no-op.
     */
    private Window mWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    private CustomPopWindow build() {
        // The last argument makes the popup focusable, so it takes key events such as Back.
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight, true);
        // A non-null background lets the outside-touch setting dismiss the popup; colour 0 keeps
        // it fully transparent.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        if (mBackgroundDark && mContext instanceof Activity) {
            mWindow = ((Activity) mContext).getWindow();
        }
        mPopupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
        return this;
    }

    private void setWindowAlpha(float alpha) {
        if (mWindow != null) {
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.alpha = alpha;
            mWindow.setAttributes(lp);
        }
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        setWindowAlpha(0.7f);
        mPopupWindow.showAsDropDown(anchor);
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        setWindowAlpha(0.7f);
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    /** Sets up a CustomPopWindow; create() builds it. */
    public static class PopupWindowBuilder {
        private final CustomPopWindow mWindow;

        public PopupWindowBuilder(Context context) {
            mWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mWindow.mWidth = width;
            mWindow.mHeight = height;
            return this;
        }

        /** Dims the activity behind the window while it shows. */
        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mWindow.mBackgroundDark = dark;
            return this;
        }

        public CustomPopWindow create() {
            return mWindow.build();
        }
    }
}
