/*
 * Halves the image alpha, from 255 to 128, whenever the view is pressed or disabled, and
 * recomputes it on every drawable-state change; it is made clickable so that touches give it the
 * pressed state.
 */
package com.zaldelor.steward.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView button that dims while pressed or disabled.
 */
public class StateImageView extends AppCompatImageView {

    public StateImageView(Context context) {
        this(context, null);
    }

    public StateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setImageAlpha(isPressed() || !isEnabled() ? 128 : 255);
    }
}
