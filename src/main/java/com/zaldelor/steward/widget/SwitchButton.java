/*
 * Draws a two-state switch: mSwitchOpen picks the track colour and the knob's side, and openSwitch
 * and closeSwitch change it and ask for a redraw. It does not toggle itself when tapped;
 * setClickable only lets it receive the taps.
 */
package com.zaldelor.steward.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round knob; the owner flips it with
 * openSwitch / closeSwitch (from its click listener) and reads it with isSwitchOpen.
 */
public class SwitchButton extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mSwitchOpen;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isSwitchOpen() {
        return mSwitchOpen;
    }

    public void openSwitch() {
        mSwitchOpen = true;
        invalidate();
    }

    public void closeSwitch() {
        mSwitchOpen = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Default size is 50x28 dp, which resolveSize keeps or overrides according to the parent's
        // spec.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // Both the track's end radius and the knob radius come from the height, and the knob is 2
        // px smaller so a rim of track shows. Example: height 56 gives r 28, so the knob centre
        // sits at x 28 when closed or at the width minus 28 when open.
        float r = h / 2f;
        mRect.set(0, 0, getWidth(), h);
        mPaint.setColor(mSwitchOpen ? Color.parseColor("#4CD964") : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(mSwitchOpen ? getWidth() - r : r, r, r - 2, mPaint);
    }
}
