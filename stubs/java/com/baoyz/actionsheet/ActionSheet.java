/*
 * Stand-in for the action sheet library's ActionSheet: a small replacement written for this app,
 * since no registry serves the library.
 */
package com.baoyz.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A sheet of buttons at the bottom of the screen, one per choice plus a cancel button. A choice
 * reports its index to onOtherButtonClick; then onDismiss tells whether the sheet was cancelled.
 */
public class ActionSheet extends DialogFragment {

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    private String mCancelTitle;
    private String[] mOtherTitles = new String[0];
    private ActionSheetListener mListener;
    private boolean mCancel = true;
    private boolean mCancelableOnTouchOutside = true;

    /** The sheet is drawn in the activity of the FragmentManager; context is not needed for that. */
    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout sheet = new LinearLayout(getActivity());
        sheet.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < mOtherTitles.length; i++) {
            final int index = i;
            Button button = new Button(getActivity());
            button.setText(mOtherTitles[i]);
            button.setOnClickListener(v -> {
                mCancel = false;
                dismiss();
                if (mListener != null) {
                    mListener.onOtherButtonClick(this, index);
                }
            });
            sheet.addView(button);
        }
        Button cancel = new Button(getActivity());
        cancel.setText(mCancelTitle);
        cancel.setOnClickListener(v -> dismiss());
        sheet.addView(cancel);
        dialog.setContentView(sheet);
        dialog.setCanceledOnTouchOutside(mCancelableOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onDismiss(this, mCancel);
        }
    }

    /** Collects titles and the listener; show() puts the sheet up on the given FragmentManager. */
    public static class Builder {
        private final FragmentManager mFragmentManager;
        private final ActionSheet mSheet = new ActionSheet();

        Builder(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            mSheet.mCancelTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            mSheet.mOtherTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            mSheet.mCancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            mSheet.mListener = listener;
            return this;
        }

        public ActionSheet show() {
            mSheet.showNow(mFragmentManager, "actionSheet");
            return mSheet;
        }
    }
}
