/*
 * Shows or hides the soft keyboard through the InputMethodManager. Each method works from a given
 * view, or from the activity's focused view.
 */
package com.zaldelor.steward.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示与隐藏。
 */
public class KeyBoardUtil {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 让输入框获取焦点并弹出软键盘
     */
    public static void showKeyboard(View view) {
        // showSoftInput only acts on the view that holds focus, so the view is made focusable and
        // focused first.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏该输入框弹出的软键盘
     */
    public static void hideInputmethod(View view) {
        imm(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 隐藏当前页面的软键盘
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view still supplies the window's token, so the
            // keyboard can be hidden.
            view = activity.getWindow().getDecorView();
        }
        imm(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
