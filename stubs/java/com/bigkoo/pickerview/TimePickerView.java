/*
 * Stand-in for the picker library's TimePickerView: a small replacement written for this app,
 * since no registry serves the library. A dialog with NumberPicker columns for the date parts.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Date dialog: columns year, month, day, hour, minute, second, each shown when setType says so.
 * It opens on setDate, keeps the choice inside setRangDate, and on confirm hands the date to the
 * listener; hidden columns keep the values of setDate.
 */
public class TimePickerView {

    /** Receives the confirmed date; v is null (the dialog is shown without an anchor view). */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder mBuilder;
    private final NumberPicker[] mPickers = new NumberPicker[6];

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    public void show() {
        Context context = mBuilder.context;
        final Calendar date = (Calendar) mBuilder.date.clone();
        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 6; i++) {
            final String label = mBuilder.labels[i] == null ? "" : mBuilder.labels[i];
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            if (!mBuilder.centerLabel) {
                picker.setFormatter(value -> value + label);
            }
            mPickers[i] = picker;
            if (mBuilder.type[i]) {
                columns.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                if (mBuilder.centerLabel) {
                    TextView text = new TextView(context);
                    text.setText(label);
                    columns.addView(text);
                }
            }
        }
        set(0, mBuilder.start.get(Calendar.YEAR), mBuilder.end.get(Calendar.YEAR), date.get(Calendar.YEAR));
        set(1, 1, 12, date.get(Calendar.MONTH) + 1);
        set(2, 1, date.getActualMaximum(Calendar.DAY_OF_MONTH), date.get(Calendar.DAY_OF_MONTH));
        set(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        set(4, 0, 59, date.get(Calendar.MINUTE));
        set(5, 0, 59, date.get(Calendar.SECOND));
        NumberPicker.OnValueChangeListener monthDays = (p, oldVal, newVal) -> {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(mPickers[0].getValue(), mPickers[1].getValue() - 1, 1);
            mPickers[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        };
        mPickers[0].setOnValueChangedListener(monthDays);
        mPickers[1].setOnValueChangedListener(monthDays);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(columns)
                .setPositiveButton("确定", (d, which) -> {
                    date.set(Calendar.DAY_OF_MONTH, 1);
                    for (int i = 0; i < 6; i++) {
                        if (mBuilder.type[i]) {
                            date.set(FIELDS[i], i == 1 ? mPickers[i].getValue() - 1 : mPickers[i].getValue());
                        }
                    }
                    if (!mBuilder.type[2]) {
                        date.set(Calendar.DAY_OF_MONTH, Math.min(mBuilder.date.get(Calendar.DAY_OF_MONTH),
                                date.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    }
                    if (date.before(mBuilder.start)) {
                        date.setTime(mBuilder.start.getTime());
                    } else if (date.after(mBuilder.end)) {
                        date.setTime(mBuilder.end.getTime());
                    }
                    if (mBuilder.listener != null) {
                        mBuilder.listener.onTimeSelect(date.getTime(), null);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.setCanceledOnTouchOutside(mBuilder.outSideCancelable);
        dialog.show();
    }

    private void set(int column, int min, int max, int value) {
        NumberPicker picker = mPickers[column];
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.min(Math.max(value, min), max));
        picker.setWrapSelectorWheel(column != 0);
    }

    /** Collects the dialog's settings; build() makes the picker. */
    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date = Calendar.getInstance();
        private Calendar start;
        private Calendar end;
        private boolean outSideCancelable = true;
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private boolean[] type = {true, true, true, true, true, true};
        private boolean centerLabel = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
            start = Calendar.getInstance();
            start.set(1900, 0, 1, 0, 0, 0);
            end = Calendar.getInstance();
            end.set(2100, 11, 31, 23, 59, 59);
        }

        /** The date the dialog opens on. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** The earliest and latest dates that can be chosen. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            start = startDate;
            end = endDate;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        /** Labels of year, month, day, hour, minute, second. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** Which of year, month, day, hour, minute, second are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** true: one label beside each column; false: every value carries its label. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
