/*
 * Builds a dialog whose content is a vertical box, at least 100 dp square, holding a spinner above
 * a white message on a rounded, semi-transparent black background. The dialog window's own
 * background is made transparent so that only the rounded box shows. show() always restores the
 * spinner, so a dialog first shown with showWithSuccess brings the spinner back when shown
 * normally. Touches outside do not cancel it. getInstance returns a new dialog on each call, not a
 * shared one.
 */
package com.zaldelor.steward.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small progress dialog: a spinner over a message on a dark rounded box; showWithSuccess shows a
 * message without the spinner.
 */
public class ZProgressHUD extends Dialog {
    private final ProgressBar mProgressBar;
    private final TextView mMessage;

    public static ZProgressHUD getInstance(Context context) {
        return new ZProgressHUD(context);
    }

    public ZProgressHUD(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setMinimumWidth((int) (100 * d));
        box.setMinimumHeight((int) (100 * d));
        int pad = (int) (16 * d);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // Alpha 0xCC is 204 of 255, which is 80 percent opacity.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * d);
        box.setBackground(bg);
        mProgressBar = new ProgressBar(context);
        mMessage = new TextView(context);
        mMessage.setTextColor(Color.WHITE);
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setText("Loading ...");
        box.addView(mProgressBar);
        box.addView(mMessage);
        setContentView(box);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    public ZProgressHUD setMessage(CharSequence message) {
        mMessage.setText(message);
        return this;
    }

    @Override
    public void show() {
        mProgressBar.setVisibility(View.VISIBLE);
        super.show();
    }

    /** Shows message as a done notice (no spinner); the caller dismisses it. */
    public void showWithSuccess(String message) {
        mMessage.setText("✓ " + message);
        super.show();
        // This path calls Dialog.show directly, skipping the override that makes the spinner
        // visible, so the spinner has to be hidden here.
        mProgressBar.setVisibility(View.GONE);
    }
}
