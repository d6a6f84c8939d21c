/*
 * Wires the chat input bar through a fluent builder: with creates the helper, and each bind method
 * stores a view, sets its initial visibility or listener, and returns the helper for chaining.
 * Afterwards the text watcher and the add button's listener switch visibility among the send
 * button, add button, bottom layout and add layout.
 */
package com.zaldelor.steward.ui.chat.helper;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zaldelor.steward.listener.MyTextWatcher;
import com.zaldelor.steward.util.KeyBoardUtil;

/**
 * Input bar of the chat screen: the send button shows instead of the add button once there is
 * text; the add button opens or closes the photo panel (closing the keyboard); typing closes it.
 */
public class ChatUiHelper {
    private final Activity mActivity;
    private LinearLayout mContentLayout;
    private RelativeLayout mBottomLayout;
    private LinearLayout mAddLayout;
    private Button mSendButton;
    private ImageView mAddButton;
    private EditText mEditText;

    private ChatUiHelper(Activity activity) {
        mActivity = activity;
    }

    public static ChatUiHelper with(Activity activity) {
        return new ChatUiHelper(activity);
    }

    public ChatUiHelper bindContentLayout(LinearLayout contentLayout) {
        mContentLayout = contentLayout;
        return this;
    }

    public ChatUiHelper bindttToSendButton(Button sendButton) {
        mSendButton = sendButton;
        // Hidden at bind time, so the send button stays hidden until the watcher sees text.
        mSendButton.setVisibility(View.GONE);
        return this;
    }

    public ChatUiHelper bindEditText(EditText editText) {
        mEditText = editText;
        mEditText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so whitespace-only input counts as empty: typing three spaces keeps
                // send hidden and add shown.
                boolean hasText = s.toString().trim().length() > 0;
                // The null checks let the send and add buttons be bound before or after the edit
                // text.
                if (mSendButton != null) {
                    mSendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
                }
                if (mAddButton != null) {
                    mAddButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
                }
            }
        });
        mEditText.setOnClickListener(v -> hideBottomLayout());
        return this;
    }

    public ChatUiHelper bindBottomLayout(RelativeLayout bottomLayout) {
        mBottomLayout = bottomLayout;
        mBottomLayout.setVisibility(View.GONE);
        return this;
    }

    public ChatUiHelper bindAddLayout(LinearLayout addLayout) {
        mAddLayout = addLayout;
        mAddLayout.setVisibility(View.GONE);
        return this;
    }

    public ChatUiHelper bindToAddButton(ImageView addButton) {
        mAddButton = addButton;
        mAddButton.setOnClickListener(v -> {
            // This listener reads mAddLayout, mBottomLayout and mEditText without null checks, so
            // bindAddLayout, bindBottomLayout and bindEditText must have run before the first
            // click.
            if (mAddLayout.getVisibility() == View.VISIBLE) {
                hideBottomLayout();
                KeyBoardUtil.showKeyboard(mEditText);
            } else {
                // Opening calls hideKeyboard first, then makes both the bottom layout and the add
                // layout visible.
                KeyBoardUtil.hideKeyboard(mActivity);
                mBottomLayout.setVisibility(View.VISIBLE);
                mAddLayout.setVisibility(View.VISIBLE);
            }
        });
        return this;
    }

    /**
     * Null-safe because the edit text's click listener can fire before the layouts are bound.
     */
    private void hideBottomLayout() {
        if (mBottomLayout != null) {
            mBottomLayout.setVisibility(View.GONE);
        }
        if (mAddLayout != null) {
            mAddLayout.setVisibility(View.GONE);
        }
    }
}
