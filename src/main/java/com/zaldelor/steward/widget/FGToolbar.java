/*
 * Toolbar that inflates R.layout.fg_toolbar into itself and finds its back area, title, back text,
 * right text, message button and message badge. The back area, message button and right text start
 * hidden, and each setter shows only the part it configures, so a screen shows just the pieces it
 * asks for. The title setters and setBtMessageDrawable return this so calls can be chained.
 */
package com.zaldelor.steward.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldelor.steward.R;

public class FGToolbar extends Toolbar {
    protected LinearLayout toolbar_back_ll;

    protected TextView mTvTitle;

    protected Context mContext;
    protected TextView rightTv;
    protected TextView toolbar_back_tv;

    protected ImageButton mBtMessage;

    protected TextView mBtMessageCount;

    public FGToolbar(Context context) {
        this(context, null);
    }

    public FGToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here with a null AttributeSet and style 0, so initView
     * runs once per instance.
     */
    public FGToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(mContext);
    }

    private void initView(Context context) {
        // Passing true attaches the layout to this toolbar, so the returned view is the toolbar
        // itself and the lookups search its children.
        View view = LayoutInflater.from(context).inflate(
                R.layout.fg_toolbar, this, true);
        toolbar_back_ll = (LinearLayout) view
                .findViewById(R.id.toolbar_back_ll);
        mTvTitle = (TextView) view.findViewById(R.id.toolbar_title_tv);
        toolbar_back_tv = (TextView) view.findViewById(R.id.toolbar_back_tv);
        rightTv = (TextView) view.findViewById(R.id.toolbar_right_text);
        mBtMessage = (ImageButton) view.findViewById(R.id.right_message_img);
        mBtMessageCount = (TextView) view.findViewById(R.id.right_msg_count);
        // The back area, message button and right text are hidden until their setters run; the
        // title and badge keep their layout visibility.
        toolbar_back_ll.setVisibility(View.GONE);
        mBtMessage.setVisibility(View.GONE);
        rightTv.setVisibility(View.GONE);
    }


    /**
     * A null or empty title leaves the current title and its visibility unchanged.
     */
    public FGToolbar setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }
        return this;
    }

    /**
     * Takes a string resource id and, unlike the String overload, always shows the title.
     */
    public FGToolbar setTitleText(int textId) {
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(textId);
        return this;
    }

    /**
     * 显示返回区域，文字为空时隐藏返回文字
     *
     * @param title
     */
    public void setBackOnText(OnClickListener listener, String title) {
        toolbar_back_ll.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(title)) {
            toolbar_back_tv.setVisibility(GONE);
        }
        toolbar_back_tv.setText(title);
        // A null listener keeps any click listener set earlier.
        if(listener != null){
            toolbar_back_ll.setOnClickListener(listener);
        }
    }

    /**
     * Shows the right text even when it is empty; a null listener keeps the earlier one.
     */
    public void setRightOnText(OnClickListener listener, String text) {
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(text);
        if(listener != null){
            rightTv.setOnClickListener(listener);
        }
    }

    /**
     * Changes only the text and visibility, leaving any existing click listener in place.
     */
    public void setRightOnlyText(String text) {
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(text);
    }

    /**
     * Shows the message button; the badge is handled separately by setBtMessageCount.
     */
    public FGToolbar setBtMessageDrawable(OnClickListener listener) {
        mBtMessage.setVisibility(View.VISIBLE);
        if (listener != null) {
            mBtMessage.setOnClickListener(listener);
        }
        return this;
    }



    /**
     * Only toggles visibility and never sets the badge text; INVISIBLE keeps the badge's space, so
     * the layout does not shift, e.g. a count of 0 hides it and 3 shows it.
     */
    public void setBtMessageCount(int pushCount) {
        if (pushCount > 0) {
            mBtMessageCount.setVisibility(View.VISIBLE);
        } else {
            mBtMessageCount.setVisibility(View.INVISIBLE);
        }
    }
}
