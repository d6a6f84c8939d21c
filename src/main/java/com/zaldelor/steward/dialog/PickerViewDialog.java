/*
 * Builds and shows bottom-sheet and wheel pickers from the ActionSheet and Android-PickerView
 * libraries: a button sheet, a year-month-day date picker, a month-day picker limited to the
 * coming days, two option pickers that are returned unshown, and a year-month(-day) picker. Each
 * date method first turns a date string into the wheel's starting Calendar, and keeps the current
 * time if parsing fails. It then fixes a start and end bound and shows the picker, and the chosen
 * value goes only to the listener the caller passes in. The instance holds no state, and all
 * callers share it through a holder class.
 */
package com.zaldelor.steward.dialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.MyDateUtils;
import com.zaldelor.steward.util.Utils;

import java.text.ParseException;
import java.util.Calendar;

public class PickerViewDialog {

    /**
     * Private, so the only instance is the one held by SingletonInstance.
     */
    private PickerViewDialog() {
    }

    /**
     * The holder's static field is created when SingletonInstance is first loaded, which happens
     * on the first call here; every later call returns that same object.
     */
    public static synchronized PickerViewDialog getInstance() {
        return SingletonInstance.INSTANCE;
    }

    public void showActionSheetDialog(FragmentManager fragmentManager, String[] buttonitem, ActionSheet.ActionSheetListener listener) {
        // The sheet is built on the context from Utils rather than on a caller's Activity, the
        // given labels become the buttons, and the listener gets the button events.
        ActionSheet.createBuilder(Utils.getContext(), fragmentManager)
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(buttonitem)
                .setCancelableOnTouchOutside(true)
                .setListener(listener)
                .show();
    }

    public void showDatePicker(String birthday, String timeType, Context mContext, TimePickerView.OnTimeSelectListener mOnTimeSelectListener) {
        Calendar selectedDate = Calendar.getInstance();
        try {
            // With a birthday string, the wheel starts on that date parsed with the timeType
            // pattern; with none, it starts 25 years before now. If parsing throws, setTime is
            // never reached, so the wheel starts at the current time.
            if (!CheckUtils.isEmpty(birthday)) {
                selectedDate.setTime(MyDateUtils.getTime(birthday, timeType));
            } else {
                selectedDate.add(Calendar.YEAR, -25);
                selectedDate.setTime(selectedDate.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar startDate = Calendar.getInstance();
        // Calendar month index 0 is January, so the range starts on the first day of 1900 and ends
        // at the current moment, which keeps future dates out of reach.
        startDate.set(1900, 0, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        TimePickerView pvCustomTime = new TimePickerView.Builder(mContext, mOnTimeSelectListener)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(true)
                .setLabel("年", "月", "日", "", "", "")
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvCustomTime.show();
    }

    /**
     * @param showDays    可选的天数
     *                    <p>
     *                    选择日期
     */
    public void showDateQuantumPicker(int showDays, TextView mRightBt3 ,TextView mRightBt1, Context mContext, TimePickerView.OnTimeSelectListener mOnTimeSelectListener) {
        Calendar selectedDate = Calendar.getInstance();
        try {
            // A range longer than seven days reads the date shown on mRightBt3, otherwise the one
            // on mRightBt1; once the year is added, the label must match the pattern below.
            String time = (showDays > 7 ?   mRightBt3.getText() : mRightBt1.getText()).toString();
            // The labels carry no year, so the current year is prepended before parsing, and a
            // month earlier than the current one is taken as next year.
            time = Calendar.getInstance().get(Calendar.YEAR) + "—" + time;
            selectedDate.setTime(MyDateUtils.getTime(time, "yyyy—MM—dd EEE"));
            // Only months are compared: a label in the current month but on an earlier day keeps
            // the current year, while current month index 11 with a label at index 0 moves to next
            // year.
            if (selectedDate.get(Calendar.MONTH) < Calendar.getInstance().get(Calendar.MONTH)) {
                selectedDate.add(Calendar.YEAR, 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar startDate = Calendar.getInstance();
        // Only year, month and day are set, so the start keeps the current time of day. endDate
        // below is now plus showDays; for example, showDays 30 allows today through 30 days ahead.
        startDate.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DATE, showDays);//自定义添加 设置天数

        TimePickerView pvCustomTime = new TimePickerView.Builder(mContext, mOnTimeSelectListener)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(true)
                .setLabel("", "月", "日", "", "", "")
                .setType(new boolean[]{false, true, true, false, false, false})
                .isCenterLabel(false)
                .build();
        pvCustomTime.show();
    }

    /**
     * Builds the three-column picker with its wheels preset to option1, option2 and option3 and
     * only the first column cycling, then returns it without showing it, so the caller can supply
     * the option lists and show it. The later setOutSideCancelable(false) replaces the earlier
     * true.
     */
    public OptionsPickerView ShowCityPickerViewDe(Context _mActivity, String titile, OptionsPickerView.OnOptionsSelectListener mOnOptionsSelectListener, int option1, int option2, int option3) {
        //条件选择器初始化
        OptionsPickerView pvOptins = new OptionsPickerView.Builder(_mActivity, mOnOptionsSelectListener)
                .setOutSideCancelable(true)
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(titile)//标题
                .setSelectOptions(option1, option2, option3)  //设置选择的三级单位
                .setCyclic(true, false, false)//循环与否
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideCancelable(false)//点击外部dismiss default true
                .build();
        return pvOptins;
    }

    /**
     * Same as ShowCityPickerViewDe, except that no column cycles and the wheels keep their default
     * starting positions.
     */
    public OptionsPickerView ShowCityPickerView(Context _mActivity, String titile, OptionsPickerView.OnOptionsSelectListener mOnOptionsSelectListener) {
        //条件选择器初始化
        OptionsPickerView pvOptins = new OptionsPickerView.Builder(_mActivity, mOnOptionsSelectListener)
                .setOutSideCancelable(true)
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(titile)//标题
                .setCyclic(false, false, false)//循环与否
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideCancelable(false)//点击外部dismiss default true
                .build();
        return pvOptins;
    }

    /**
     * @param isDay 是否要显示日
     *              分析选择天
     */
    public void showAnalyzeDatePicker(String birthday, String timeType, boolean isDay, Context mContext, TimePickerView.OnTimeSelectListener mOnTimeSelectListener) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        try {
            // Unlike showDatePicker, an empty string leaves the wheel at the current date with no
            // 25-year offset.
            if (!TextUtils.isEmpty(birthday)) {
                selectedDate.setTime(MyDateUtils.getTime(birthday, timeType));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String labelDay = "";
        boolean[] type;
        // isDay sets both whether the day wheel is shown and whether it gets a label, keeping the
        // label array and the type flags in step.
        if (isDay) {
            labelDay = "日";
            type = new boolean[]{true, true, true, false, false, false};
        } else {
            type = new boolean[]{true, true, false, false, false, false};
        }

        Calendar startDate = Calendar.getInstance();
        // Month index 1 is February, so the earliest selectable date is the first of February of
        // 2000; the upper bound is the current moment.
        startDate.set(2000, 1, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        TimePickerView pvCustomTime = new TimePickerView.Builder(mContext, mOnTimeSelectListener)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(true)
                .setLabel("年", "月", labelDay, "", "", "")
                .setType(type)
                .build();
        pvCustomTime.show();
    }

    /**
     * INSTANCE is created once, when this class is first loaded on the first getInstance call.
     */
    public static class SingletonInstance {
        private static final PickerViewDialog INSTANCE = new PickerViewDialog();
    }
}
