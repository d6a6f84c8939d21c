/*
 * Stand-in for the picker library's OptionsPickerView: a small replacement written for this app,
 * since no registry serves the library. A dialog with up to three linked NumberPicker columns.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Choice dialog of one to three columns: the second column lists the options under the first
 * one's choice, the third those under the first two. On confirm the listener gets the chosen
 * index of each column (0 for missing columns) and the view passed to show(View).
 */
public class OptionsPickerView {

    /** Receives the chosen indexes; v is the view given to show(View), or null. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder mBuilder;
    private List<?> mOptions1;
    private List<? extends List<?>> mOptions2;
    private List<? extends List<? extends List<?>>> mOptions3;
    private NumberPicker mPicker1, mPicker2, mPicker3;

    private OptionsPickerView(Builder builder) {
        mBuilder = builder;
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
    }

    public void show() {
        show(null);
    }

    /** Opens the dialog; v is handed back to the listener on confirm. */
    public void show(final View v) {
        Context context = mBuilder.context;
        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        mPicker1 = addColumn(columns, mOptions1 != null);
        mPicker2 = addColumn(columns, mOptions2 != null);
        mPicker3 = addColumn(columns, mOptions3 != null);
        fill(mPicker1, mOptions1, mBuilder.option1, mBuilder.cyclic1);
        refill2(mBuilder.option2, mBuilder.option3);
        mPicker1.setOnValueChangedListener((p, oldVal, newVal) -> refill2(0, 0));
        mPicker2.setOnValueChangedListener((p, oldVal, newVal) -> refill3(0));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(mBuilder.title)
                .setView(columns)
                .setPositiveButton(mBuilder.submitText, (d, which) -> {
                    if (mBuilder.listener != null) {
                        mBuilder.listener.onOptionsSelect(value(mPicker1), value(mPicker2), value(mPicker3), v);
                    }
                })
                .setNegativeButton(mBuilder.cancelText, null)
                .create();
        dialog.setCanceledOnTouchOutside(mBuilder.outSideCancelable);
        dialog.show();
    }

    private void refill2(int option2, int option3) {
        fill(mPicker2, mOptions2 == null ? null : at(mOptions2, mPicker1.getValue()), option2, mBuilder.cyclic2);
        refill3(option3);
    }

    private void refill3(int option3) {
        List<?> third = null;
        if (mOptions3 != null) {
            List<? extends List<?>> under1 = at(mOptions3, mPicker1.getValue());
            third = under1 == null ? null : at(under1, mPicker2.getValue());
        }
        fill(mPicker3, third, option3, mBuilder.cyclic3);
    }

    private static <T> T at(List<T> list, int index) {
        return index < list.size() ? list.get(index) : null;
    }

    private static int value(NumberPicker picker) {
        return picker.getVisibility() == View.VISIBLE ? picker.getValue() : 0;
    }

    private static NumberPicker addColumn(LinearLayout columns, boolean used) {
        NumberPicker picker = new NumberPicker(columns.getContext());
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setVisibility(used ? View.VISIBLE : View.GONE);
        columns.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static void fill(NumberPicker picker, List<?> items, int selected, boolean cyclic) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.min(Math.max(selected, 0), texts.length - 1));
        picker.setWrapSelectorWheel(cyclic);
    }

    /** Collects the dialog's texts and settings; build() makes the picker. */
    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private String submitText = "确定";
        private String cancelText = "取消";
        private boolean outSideCancelable = true;
        private boolean cyclic1, cyclic2, cyclic3;
        private int option1, option2, option3;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            title = text;
            return this;
        }

        /** Indexes chosen when the dialog opens. */
        public Builder setSelectOptions(int option1, int option2, int option3) {
            this.option1 = option1;
            this.option2 = option2;
            this.option3 = option3;
            return this;
        }

        /** Whether each column wraps around from its last option to its first. */
        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            this.cyclic1 = cyclic1;
            this.cyclic2 = cyclic2;
            this.cyclic3 = cyclic3;
            return this;
        }

        /** false: every option carries its label; options here are plain texts without labels either way. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
