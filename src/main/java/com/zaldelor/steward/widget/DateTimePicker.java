/*
 * Year, month and day picker made of three NumberPickers inflated from R.layout.datedialog. One
 * Calendar, mDate, set to GMT+8 and Locale.CHINA, is the shared state: each spinner listener moves
 * mDate by the change in spinner value, recomputes the day spinner's range from it, caches the new
 * values in mYear, mMonth and mDay, and then notifies the optional OnDateTimeChangedListener. Each
 * constructor fills mDate and the cached fields before it inflates and configures the spinners,
 * because the spinners take their starting values from those fields. Divider and text colours are
 * set by reflection on NumberPicker's private fields.
 */
package com.zaldelor.steward.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.zaldelor.steward.R;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimePicker extends FrameLayout {
    private OnDateTimeChangedListener mOnDateTimeChangedListener;
    private final NumberPicker mYearSpinner;
    private final NumberPicker mMonthSpinner;
    private final NumberPicker mDaySpinner;
    /**
     * Shared calendar that every listener moves, so that month lengths and leap years come from
     * Calendar rather than from the spinners.
     */
    private Calendar mDate;
    private int mYear;
    /**
     * Held as 1 to 12, one more than Calendar.MONTH.
     */
    private int mMonth;
    private int mDay;

    // 年
    private NumberPicker.OnValueChangeListener mOnYearChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Calendar.add pins the day to the new month's length, e.g. Feb 29 2020 moved by +1
            // year becomes Feb 28 2021.
            mDate.add(Calendar.YEAR, newVal - oldVal);
            mYear = mYearSpinner.getValue();
            // NumberPicker.setMaxValue clamps a current value above the new maximum, so mDay must
            // be read back after this call, not before.
            mDaySpinner.setMaxValue(mDate.getActualMaximum(Calendar.DAY_OF_MONTH));
            mDay = mDaySpinner.getValue();
            onDateTimeChanged();
        }
    };
    // 月
    private NumberPicker.OnValueChangeListener mOnMonthChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // When the wheel wraps from 12 to 1, the delta is -11, so mDate moves back to January
            // of the same year and the year spinner stays in step.
            mDate.add(Calendar.MONTH, newVal - oldVal);
            mMonth = mMonthSpinner.getValue();
            // Month lengths differ, e.g. moving to February 2021 sets the maximum to 28 and a
            // selected 31 is clamped to 28.
            mDaySpinner.setMaxValue(mDate.getActualMaximum(Calendar.DAY_OF_MONTH));
            mDay = mDaySpinner.getValue();
            onDateTimeChanged();
        }
    };
    // 日
    private NumberPicker.OnValueChangeListener mOnDayChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Only the day field moves; a wrap from 31 to 1 gives a delta of -30, which stays
            // within the same month.
            mDate.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
            mDay = mDaySpinner.getValue();
            onDateTimeChanged();
        }
    };


    /**
     * The date is in milliseconds; 0 keeps the current time. The Long is unboxed for the
     * comparison, so it must not be null.
     */
    public DateTimePicker(Context context, Long date) {
        super(context);
        mDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"),
                Locale.CHINA);
        if(date != 0) {
            mDate.setTimeInMillis(date);
        }
        mYear = mDate.get(Calendar.YEAR);
        // Calendar months run 0 to 11; adding 1 matches the month spinner's range of 1 to 12.
        mMonth = mDate.get(Calendar.MONTH) + 1;// 0-11+1
        mDay = mDate.get(Calendar.DATE);// 1-31
        inflate(context, R.layout.datedialog, this);

        // 年
        mYearSpinner = (NumberPicker) findViewById(R.id.np_date);
        // The year spinner covers 2000 to 2200.
        mYearSpinner.setMinValue(2000);
        mYearSpinner.setMaxValue(2200);
        mYearSpinner.setValue(mYear);
        mYearSpinner.setOnValueChangedListener(mOnYearChangedListener);
        // Divider padding is set on the year spinner only.
        mYearSpinner.setDividerPadding(1);

        // 月
        mMonthSpinner = (NumberPicker) findViewById(R.id.np_hour);
        mMonthSpinner.setMaxValue(12);
        mMonthSpinner.setMinValue(1);
        mMonthSpinner.setValue(mMonth);
        mMonthSpinner.setOnValueChangedListener(mOnMonthChangedListener);

        // 日
        mDaySpinner = (NumberPicker) findViewById(R.id.np_minute);
        // The initial day range comes from the starting month, e.g. 30 for a date in April.
        int maxday = mDate.getActualMaximum(Calendar.DAY_OF_MONTH);
        mDaySpinner.setMaxValue(maxday);
        mDaySpinner.setMinValue(1);
        mDaySpinner.setValue(mDay);
        mDaySpinner.setOnValueChangedListener(mOnDayChangedListener);

        // Colours are applied after the ranges and values are set.
        setColorFenGeXian(mYearSpinner);
        setColorFenGeXian(mMonthSpinner);
        setColorFenGeXian(mDaySpinner);
    }

    /**
     * Same setup as the two-argument constructor; when day is false, the day spinner is hidden,
     * but mDay still tracks mDate and is still reported to the listener.
     */
    public DateTimePicker(Context context, Long date, boolean day) {
        super(context);
        mDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"),
                Locale.CHINA);
        if(date != 0) {
            mDate.setTimeInMillis(date);
        }
        mYear = mDate.get(Calendar.YEAR);
        mMonth = mDate.get(Calendar.MONTH) + 1;// 0-11+1
        mDay = mDate.get(Calendar.DATE);// 1-31
        inflate(context, R.layout.datedialog, this);

        // 年
        mYearSpinner = (NumberPicker) findViewById(R.id.np_date);
        mYearSpinner.setMinValue(2000);
        mYearSpinner.setMaxValue(2200);
        mYearSpinner.setValue(mYear);
        mYearSpinner.setOnValueChangedListener(mOnYearChangedListener);
        mYearSpinner.setDividerPadding(1);

        // 月
        mMonthSpinner = (NumberPicker) findViewById(R.id.np_hour);
        mMonthSpinner.setMaxValue(12);
        mMonthSpinner.setMinValue(1);
        mMonthSpinner.setValue(mMonth);
        mMonthSpinner.setOnValueChangedListener(mOnMonthChangedListener);

        // 日
        mDaySpinner = (NumberPicker) findViewById(R.id.np_minute);
        int maxday = mDate.getActualMaximum(Calendar.DAY_OF_MONTH);
        mDaySpinner.setMaxValue(maxday);
        mDaySpinner.setMinValue(1);
        mDaySpinner.setValue(mDay);
        mDaySpinner.setOnValueChangedListener(mOnDayChangedListener);

        // GONE removes the day column from the layout, not just its drawing.
        if (!day){
            mDaySpinner.setVisibility(GONE);
        }

        setColorFenGeXian(mYearSpinner);
        setColorFenGeXian(mMonthSpinner);
        setColorFenGeXian(mDaySpinner);
    }

    /**
     * 结果回调
     */
    public static interface OnDateTimeChangedListener {
        /**
         * Month is 1 to 12 and day is 1 to the month's length, the values cached by the spinner
         * listeners.
         */
        void onDateTimeChanged(DateTimePicker view, int year, int month,
                               int day);
    }

    /**
     * A single listener is held; a new call replaces the old one, and null turns notifications
     * off.
     */
    public void setOnDateTimeChangedListener(OnDateTimeChangedListener callback) {
        mOnDateTimeChangedListener = callback;
    }

    /**
     * Called by all three spinner listeners after the cached fields have been updated.
     */
    private void onDateTimeChanged() {
        if (mOnDateTimeChangedListener != null) {
            mOnDateTimeChangedListener.onDateTimeChanged(this, mYear, mMonth,mDay);
        }
    }

    /**
     * @describe 处理NumberPicker分割线
     */
    private void setColorFenGeXian(NumberPicker picker) {
        // Scans NumberPicker's declared fields for the private divider drawable and stops at the
        // first match; if it is missing, the divider keeps its default look.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    // Any reflection or resource failure is only printed, so the picker is left
                    // with its default divider.
                    pf.set(picker, new ColorDrawable(this.getResources().getColor(R.color.tv_gray)));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        // The value text lives in an EditText child, and the wheel's other rows are drawn with a
        // private Paint, so both are recoloured so that they match.
        int count = picker.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = picker.getChildAt(i);
            if (child instanceof android.widget.EditText) {
                try {
                    // getDeclaredField on picker.getClass() looks only at that exact class, so for
                    // a NumberPicker subclass this throws NoSuchFieldException, which is caught,
                    // and the colours are left unchanged.
                    Field selectorWheelPaintField = picker.getClass().getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint) selectorWheelPaintField.get(picker)).setColor(this.getResources().getColor(R.color.text_black));
                    ((EditText) child).setTextColor(this.getResources().getColor(R.color.text_black));
                    // Forces a redraw so that the new Paint colour takes effect.
                    picker.invalidate();
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
