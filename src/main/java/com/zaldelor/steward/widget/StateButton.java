package com.zaldelor.steward.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Button whose background takes one colour normally and another while pressed
 * (setNormalBackgroundColor / setPressedBackgroundColor); the layout's background stays until a colour is set.
 */
public class StateButton extends AppCompatButton {
    private int normalColor;
    private int pressedColor;
    private float radius;

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable bg = getBackground();
        // A plain colour background from the layout is taken as the normal colour.
        if (bg instanceof ColorDrawable) {
            normalColor = ((ColorDrawable) bg).getColor();
            pressedColor = normalColor;
        }
        radius = 4 * getResources().getDisplayMetrics().density;
    }

    public void setNormalBackgroundColor(int color) {
        normalColor = color;
        updateBackground();
    }

    public void setPressedBackgroundColor(int color) {
        pressedColor = color;
        updateBackground();
    }

    private void updateBackground() {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor));
        states.addState(new int[]{}, shape(normalColor));
        setBackground(states);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(radius);
        return d;
    }
}
