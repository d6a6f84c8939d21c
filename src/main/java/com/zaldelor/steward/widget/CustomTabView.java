package com.zaldelor.steward.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldelor.steward.R;

/**
 * One tab of the bottom bar: an icon (android:src, if given) over a label (the tab's
 * android:contentDescription); setIconAlpha(1) shows it as the current tab, setIconAlpha(0) as not.
 */
public class CustomTabView extends LinearLayout {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final ImageView mIcon;
    private final TextView mLabel;

    public CustomTabView(Context context) {
        this(context, null);
    }

    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mIcon = new ImageView(context);
        int src = attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID, "src", 0);
        if (src != 0) {
            mIcon.setImageResource(src);
        } else {
            mIcon.setVisibility(GONE);
        }
        mLabel = new TextView(context);
        mLabel.setText(getContentDescription());
        addView(mIcon);
        addView(mLabel);
        setIconAlpha(0);
    }

    /** alpha 0 draws the tab dimmed and grey, 1 fully in the theme colour. */
    public void setIconAlpha(float alpha) {
        setSelected(alpha > 0);
        mIcon.setAlpha(0.4f + 0.6f * alpha);
        mLabel.setTextColor(alpha > 0 ? ContextCompat.getColor(getContext(), R.color.colorPrimary)
                : ContextCompat.getColor(getContext(), R.color.tv_gray));
    }
}
