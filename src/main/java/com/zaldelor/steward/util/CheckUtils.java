/*
 * Small static checks used across the app. It provides null-or-empty tests, conversion of amounts
 * in cents to two-decimal yuan strings, and discount percentages rendered as discount text. It
 * also tests the device maker and model, location services and permission op state. It can attach
 * a drawn grade badge to a TextView, drawn by the nested GradeDrawable.
 */
package com.zaldelor.steward.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

/**
 * 判空、金额（分转元）、折扣文字、设备与定位权限等常用判断。
 */
public class CheckUtils {

    public static boolean isEmpty(CharSequence str) {
        // True for null and for length zero. A string of spaces is not empty.
        return TextUtils.isEmpty(str);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * null 转为 ""，其他原样返回
     */
    public static String isEmptyString(String str) {
        return str == null ? "" : str;
    }

    /**
     * 金额字符串（分）转为元，保留两位小数，如 "980" → "9.80"；空值为 "0.00"
     */
    public static String isEmptyStr(String cents) {
        if (TextUtils.isEmpty(cents)) {
            return "0.00";
        }
        // Trimmed text must parse as a decimal, so "9.8元" throws NumberFormatException. Dividing
        // by 100 always terminates, and rounding only matters for fractional cents: "980.5"
        // becomes 9.805, which rounds to "9.81".
        return new BigDecimal(cents.trim()).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 分转元，保留两位小数，如 1200 → "12.00"，折扣 85 → "0.85"
     */
    public static String isEmptyNumber(int cents) {
        // Negative values keep their sign: -50 gives "-0.50".
        return new BigDecimal(cents).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 整数为 null 或 0 时视为空
     */
    public static boolean isEmptyInterExist(Integer value) {
        // The null check comes first so that unboxing cannot throw.
        return value == null || value == 0;
    }

    /**
     * 件数转为浮点数（件数可能带小数，如按公斤计）
     */
    public static float toFloat(int count) {
        return (float) count;
    }

    public static float toFloat(String count) {
        // Surrounding spaces are trimmed, so " 1.5 " gives 1.5. Non-numeric text throws
        // NumberFormatException.
        return TextUtils.isEmpty(count) ? 0f : Float.parseFloat(count.trim());
    }

    /**
     * 折扣（百分比，如 85）转为折数文字 "8.5"；0 或 100 及以上为无折扣，返回 ""
     */
    public static String isDiscount(int discount) {
        if (discount <= 0 || discount >= 100) {
            return "";
        }
        // stripTrailingZeros makes 80 read "8" rather than "8.0", while 85 stays "8.5".
        return new BigDecimal(discount).divide(new BigDecimal(10)).stripTrailingZeros().toPlainString();
    }

    /**
     * 会员卡折扣文字：discountType 非 0 为多折扣，否则为 "8.5折"，无折扣为 "无折扣"
     */
    public static String isDiscount(int discount, int discountType) {
        if (discountType != 0) {
            return "多折扣";
        }
        String str = isDiscount(discount);
        // Examples: (85, 0) gives "8.5折", (100, 0) gives "无折扣", and (85, 1) gives "多折扣", whatever
        // the discount.
        return TextUtils.isEmpty(str) ? "无折扣" : str + "折";
    }

    /**
     * 路径还不是 http(s) 地址（即本地文件，需要上传）时返回 true
     */
    public static boolean isLocalPath(String path) {
        return !TextUtils.isEmpty(path) && !path.startsWith("http");
    }

    /**
     * 在名字左边加会员等级标签（V+等级），等级为 0 时去掉
     */
    public static void setDrawableLeft(Context context, TextView textView, int grade) {
        if (grade <= 0) {
            textView.setCompoundDrawables(null, null, null, null);
            return;
        }
        // GradeDrawable sets its own bounds in its constructor. That is required because
        // setCompoundDrawables draws with the bounds as given. At density 2 the padding is 8 px.
        float density = context.getResources().getDisplayMetrics().density;
        GradeDrawable drawable = new GradeDrawable("V" + grade, density);
        textView.setCompoundDrawablePadding((int) (4 * density));
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 商米(SUNMI)设备：带刷卡服务，打印走设备服务
     */
    public static boolean isMIUIDevices() {
        // The same name is tested against both the manufacturer and the brand, ignoring case.
        return "SUNMI".equalsIgnoreCase(Build.MANUFACTURER) || "SUNMI".equalsIgnoreCase(Build.BRAND);
    }

    /**
     * 带内置打印机的 P1 设备
     */
    public static boolean isP1Printevices() {
        // The model is upper-cased before the prefix test, so "p1" matches too. The maker check
        // must also pass.
        return isMIUIDevices() && Build.MODEL != null && Build.MODEL.toUpperCase().startsWith("P1");
    }

    /**
     * 系统定位服务（GPS 或网络定位）是否开启
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager gives false. Otherwise either provider being enabled is
        // enough.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * 查询本应用某项权限操作的状态：0 允许，1 忽略（被拒），2 出错；查询失败返回 -1
     *
     * @param op   AppOpsManager 中的操作编号
     * @param opStr 同一操作的名字，按编号查询不可用时使用
     */
    public static int checkOp(Context context, int op, String opStr) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return -1;
        }
        int uid = android.os.Process.myUid();
        String pkg = context.getPackageName();
        try {
            // The int-op overload is called by reflection. Any exception, including a null result
            // failing to unbox, falls through to the named overload.
            return (Integer) AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                    .invoke(appOps, op, uid, pkg);
        } catch (Exception e) {
            try {
                // If the named lookup fails as well, the op state is reported as -1.
                return appOps.checkOpNoThrow(opStr, uid, pkg);
            } catch (Exception ex) {
                return -1;
            }
        }
    }

    /**
     * 会员等级小标签
     */
    private static class GradeDrawable extends Drawable {
        private final String text;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;

        GradeDrawable(String text, float density) {
            this.text = text;
            this.density = density;
            paint.setTextSize(10 * density);
            // Width is the measured text plus 4 dp of padding on each side, and height is 14 dp.
            // At density 2 the text is 20 px and the badge is 28 px tall.
            setBounds(0, 0, (int) (paint.measureText(text) + 8 * density), (int) (14 * density));
        }

        @Override
        public void draw(Canvas canvas) {
            RectF rect = new RectF(getBounds());
            // One paint is shared: the fill color is set before the rounded background, and the
            // text color after it.
            paint.setColor(0xFFFF9800);
            canvas.drawRoundRect(rect, 3 * density, 3 * density, paint);
            paint.setColor(0xFFFFFFFF);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // The baseline centerY - (ascent + descent) / 2 centers the glyphs vertically, since
            // ascent is negative.
            canvas.drawText(text, rect.left + 4 * density, rect.centerY() - (fm.ascent + fm.descent) / 2, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the rounded corners leave transparent pixels.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
