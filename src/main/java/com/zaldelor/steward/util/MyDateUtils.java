/*
 * Formats, parses and shifts dates and builds relative-time text, with every timestamp in
 * milliseconds. Each call builds a fresh SimpleDateFormat with Locale.CHINA in the default time
 * zone, so no formatter is shared between threads. The relative-time methods measure against
 * System.currentTimeMillis. The Calendar shift helpers change the Calendar they are given.
 */
package com.zaldelor.steward.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间的格式化、解析与加减。时间戳均为毫秒。
 */
public class MyDateUtils {

    /**
     * Durations in milliseconds: a minute is 60,000, an hour 3,600,000 and a day 86,400,000.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 时间戳 → "yyyy-MM-dd HH:mm"
     */
    public static String formatDataTime(long time) {
        return format(new Date(time), "yyyy-MM-dd HH:mm");
    }

    /**
     * 聊天时间：当天 "HH:mm"，其他 "yyyy-MM-dd HH:mm"
     */
    public static String fDataTime(long time) {
        // Both instants are reduced to year-month-day text, so "today" means the same calendar day
        // in the default time zone, not the last 24 hours.
        boolean today = format(new Date(time), "yyyyMMdd").equals(format(new Date(), "yyyyMMdd"));
        return format(new Date(time), today ? "HH:mm" : "yyyy-MM-dd HH:mm");
    }

    /**
     * 时间戳 → "MM-dd HH:mm"
     */
    public static String formatNoYeanTimes(long time) {
        return format(new Date(time), "MM-dd HH:mm");
    }

    /**
     * 日期 → "yyyy-MM-dd"
     */
    public static String formatDate(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String formatDate(long time) {
        return format(new Date(time), "yyyy-MM-dd");
    }

    public static String formatDateCustom(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String formatDateCustom(long time, String pattern) {
        return format(new Date(time), pattern);
    }

    /**
     * 时间文字（毫秒数，或 "yyyy-MM-dd HH:mm:ss"）按 pattern 重新格式化；无法识别时原样返回
     */
    public static String formatDateCustom(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // Only ParseException is caught below. DateFormat.parse reads from the start of the text,
        // so characters after the seconds are ignored.
        if (time.matches("\\d+")) {
            return format(new Date(Long.parseLong(time)), pattern);
        }
        try {
            return format(stringDate(time, "yyyy-MM-dd HH:mm:ss"), pattern);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * 当前日期 "yyyy-MM-dd"
     */
    public static String getDate() {
        return format(new Date(), "yyyy-MM-dd");
    }

    /**
     * 当前时间 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getDateTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String getDateTime(String pattern) {
        return format(new Date(), pattern);
    }

    public static String getTime(Date date, String pattern) {
        return format(date, pattern);
    }

    public static Date getTime(String time, String pattern) throws ParseException {
        return stringDate(time, pattern);
    }

    public static Date stringDate(String time, String pattern) throws ParseException {
        // Throws ParseException when the start of time does not fit pattern. Parsing is lenient by
        // default, so out-of-range fields roll over instead of failing.
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
    }

    /**
     * 按 pattern 解析出毫秒时间戳
     */
    public static long getTimes(String time, String pattern) throws ParseException {
        return stringDate(time, pattern).getTime();
    }

    /**
     * 周岁
     */
    public static int getAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        // Counts whole years. The year difference drops by one when today's month, or today's day
        // within the same month, comes before the birthday's.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // A birthday in the future would give a negative count, so zero is the floor.
        return Math.max(age, 0);
    }

    public static Calendar getBeforeDay(Calendar calendar) {
        // These four helpers move the given Calendar itself and return that same object, so a
        // caller that needs the original unchanged must pass a clone.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar;
    }

    public static Calendar getAfterDay(Calendar calendar) {
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    public static Calendar getBeforeMouth(Calendar calendar) {
        calendar.add(Calendar.MONTH, -1);
        return calendar;
    }

    public static Calendar getAfterMonth(Calendar calendar) {
        calendar.add(Calendar.MONTH, 1);
        return calendar;
    }

    /**
     * 从今天起 count 天的日期列表 "yyyy-MM-dd"
     */
    public static ArrayList<String> resultCountDay(int count) {
        ArrayList<String> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Starts with today. A count of zero or less gives an empty list.
        for (int i = 0; i < count; i++) {
            days.add(format(calendar.getTime(), "yyyy-MM-dd"));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /**
     * 时长文字，如 ("剩余", 1.5 小时) → "剩余1小时30分钟"
     */
    public static String getShengYuTimeFormatText(long millis, String prefix) {
        // Worked example for 5,400,000 ms: days is 0, hours is 5,400,000 % 86,400,000 / 3,600,000
        // = 1, and minutes is 5,400,000 % 3,600,000 / 60,000 = 30.
        long days = millis / DAY;
        long hours = millis % DAY / HOUR;
        long minutes = millis % HOUR / MINUTE;
        StringBuilder sb = new StringBuilder(prefix);
        if (days > 0) {
            sb.append(days).append("天");
        }
        // Hours are printed whenever a day is shown, even when zero, e.g. exactly one day gives
        // "1天0小时0分钟". Minutes always print.
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(minutes).append("分钟");
        return sb.toString();
    }

    /**
     * 距今多久：刚刚 / x分钟前 / x小时前 / x天前，超过 30 天显示日期
     */
    public static String getTimeFormatText(long time) {
        long diff = System.currentTimeMillis() - time;
        // A future time gives a negative difference, so it also reads as just now.
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            // Integer division truncates, e.g. a 90-minute gap gives 5,400,000 / 3,600,000 = 1 and
            // so "1小时前".
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return formatDate(time);
    }

    /**
     * 回柜状态文字：距今多久回柜，如 "3小时前回柜"
     */
    public static String getTimeFormatNewText(long time) {
        return getTimeFormatText(time) + "回柜";
    }

    /**
     * 次卡有效期 "yyyy.MM.dd-yyyy.MM.dd"
     */
    public static String getSubCardTimeStr(long start, long end) {
        return format(new Date(start), "yyyy.MM.dd") + "-" + format(new Date(end), "yyyy.MM.dd");
    }
}
