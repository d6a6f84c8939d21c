/*
 * Holds app-wide constants (request codes, argument keys, a date pattern, drawable ids, screen and
 * role numbers) and a few static helpers. createParameter and firstParameter add the account from
 * SaveParamets.getSerialcount and a millisecond timestamp to a caller's request map, then add
 * either a signature or an MD5 token; both change and return the map they are given. calculate
 * rewrites an EditText's text so a numeric entry keeps at most two decimals, getbusiness joins
 * names from a JSON array, and checkRoleName turns raw role ids into display labels.
 */
package com.zaldelor.steward.consts;

import android.widget.EditText;

import com.zaldelor.steward.R;
import com.zaldelor.steward.retrofit.SignTool;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.CipherUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class Constant {
    public static final String MODE_KEY = "Y29tLmFtYXAuYXBpLnYyLmFwaWtleQ==\n";
    public static final String METAVALUE_B = "YOUR_METAVALUE_KEY";
    /**
     * 签名用的appSecret
     */
    public static final String CODES = "YOUR_APP_SECRET";
    public static final int REQUEST_CODE = 111;
    public static final int TRANS_NO = 1111;
    public static final int TAG_NO = 1520;
    public static final int PAY_REQUEST_CODE = 1520;
    public static final int BANEK_REQUEST_CODE = 1110;
    public static final int ClOTHING_REQUEST_CODE = 11111;
    /**
     * Arguments
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public static final String ARG_PARAM3 = "param3";
    public static final String ARG_PARAM4 = "param4";
    public static final String ARG_PARAM5 = "param5";
    public static final String ARG_PARAM6 = "param6";
    public static final String ARG_PARAM7 = "param7";
    public static final String ARG_PARAM8 = "param8";
    public static final String ARG_PARAM9 = "param9";
    public static final String ARG_PARAM10 = "param10";
    public static final String TIME_TYPE = "yyyy年 MM月 dd日";// 时间格式
    //功能页面
    public static int[] mFinctions = new int[]{R.drawable.function_i1, R.drawable.function_i2, R.drawable.function_i3, R.drawable.function_i4, R.drawable.function_i5, R.drawable.function_i6, R.drawable.function_i7, R.drawable.function_i8, R.drawable.function_i9, R.drawable.function_i10, R.drawable.function_i11, R.drawable.function_i12};

    /**
     * Puts appSecret, timestamp and account into the caller's map and signs the whole map with
     * SignTool.sign. It then removes appSecret, so the secret affects the sign but is not
     * returned, and the same map instance comes back. Caller values under those three keys are
     * overwritten. The removal has to stay after the sign call, or the signature would be computed
     * without the secret.
     */
    public static HashMap<String, String> createParameter(HashMap<String, String> newparams) {

        String appSecret = CODES;
        String code = SaveParamets.getSerialcount();
        long timeStamp = System.currentTimeMillis();//当前时间戳
        // Milliseconds since the epoch, as plain decimal text; this exact string is what gets
        // signed or hashed.
        String timestamp = timeStamp + "";

        newparams.put("appSecret", appSecret);
        newparams.put("timestamp", timestamp);
        newparams.put("account", code);

        String sign = SignTool.sign(newparams);
        newparams.remove("appSecret");
        newparams.put("sign", sign);
        return newparams;
    }

    /**
     * Sends no sign, unlike createParameter. The map gets account, timestamp and a token built
     * from those same two values, and the same map is returned.
     */
    public static HashMap<String, String> firstParameter(HashMap<String, String> newparams) {

        String CODE = SaveParamets.getSerialcount();

        long timeStamp = System.currentTimeMillis();//当前时间戳
        String timestamp = timeStamp + "";

        newparams.put("account", CODE);
        newparams.put("timestamp", timestamp);


        // The token is md5(md5(account) + timestamp), with the timestamp appended as text after
        // the inner hash.
        String token = CipherUtils.md5(CipherUtils.md5(CODE) + timestamp);

        newparams.put("token", token);

        return newparams;
    }


    /**
     * 服务
     */
    public static final int SERVE_TWO = 2;

    public static final int ADJUNCT_THREE = 3;

    public static final int CONTROLLERBOTTOM_ZERO = 0;
    public static final int CONTROLLERBOTTOM_ONE = 1;
    public static final int CONTROLLERBOTTOM_TWO = 2;
    public static final int CONTROLLERBOTTOM_FOUR = 3;
    public static final int COLORS_FOUR = 4;
    public static final int FLAW_FIVE = 5;
    public static final int EFFECT_SIX = 6;
    /**
     * 品牌
     */
    public static final int BRAND_SEVEN = 7;
    public static final int ADDITIONAL_SERVICES_EIGHT = 8;
    /**
     * 手机上面的别名
     */
    public static final int ALIAS_TAG = 2;
    public static final int TGB = 1571115600;
    public static final int FACTORY_TRANS_NO = 1580;
    /**
     * 每页多少条
     */
    public static final int SEND_FACTORY_PAGE_SIZE = 12;
    public static final int PROJECT_ZERO = 0;

    //限制输入最多两位小数，并规范开头的0和小数点
    public static void calculate(String s, EditText mNameEt) {
        // Cuts off anything past two digits after the first dot. For "12.345" the dot is at index
        // 2 and the length is 6, so 6-1-2 = 3 > 2 and s becomes substring(0, 5) = "12.34". That
        // text is written back and the caret moves to the end.
        if (s.contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.subSequence(0,
                        s.indexOf(".") + 3).toString();
                mNameEt.setText(s);
                mNameEt.setSelection(s.length());
            }
        }
        // A lone dot becomes "0." with the caret at 2. This has to run before the leading-zero
        // check: the second character of "0." is ".", so the next block leaves it alone.
        if (s.trim().substring(0).equals(".")) {
            s = "0" + s;
            mNameEt.setText(s);
            mNameEt.setSelection(2);
        }

        // A leading 0 followed by anything other than a dot collapses the field to "0", so "05"
        // shows "0" with the caret at 1. Only the widget changes here, and empty input passes all
        // three checks untouched.
        if (s.startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                mNameEt.setText(s.subSequence(0, 1));
                mNameEt.setSelection(1);
                return;
            }
        }
    }

    //获取business中各项的name，用/拼接
    public static String getbusiness(String business) {
        if (CheckUtils.isEmpty(business)) {
            return "";
        }
        StringBuffer mStringBuffer = new StringBuffer();
        try {
            // Each element must be an object with a "name" field; [{"name":"A"},{"name":"B"}]
            // gives "A/B" and "[]" gives "". The slash is skipped after the last element, so the
            // result never ends with one.
            JSONArray mJSONObject = new JSONArray(business);
            for (int i = 0; i < mJSONObject.length(); i++) {
                if (i == mJSONObject.length() - 1) {
                    mStringBuffer.append(mJSONObject.getJSONObject(i).getString("name"));
                } else {
                    mStringBuffer.append(mJSONObject.getJSONObject(i).getString("name") + "/");
                }
            }
        } catch (JSONException e) {
            // Malformed text, an element that is not an object, or a missing name lands here, and
            // any partly built result is thrown away.
            e.printStackTrace();
            return "";
        }

        return mStringBuffer.toString();
    }

    //角色id 判断角色名字
    public static String checkRoleName(int id) {
        // Only ids 10, 11, 13 and 3 have labels; any other id, including 12, which
        // SaveParamets.saveRoldId does handle, gives an empty string.
        String str = "";
        switch (id) {
            case 10:
                str = "店长";
                break;
            case 11:
                str = "店员";
                break;
            case 13:
                str = "物流员";
                break;
            case 3:
                str = "取送员";
                break;
        }
        return str;
    }
}
