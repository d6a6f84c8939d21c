/*
 * Computes the request signature from a parameter map.
 */
package com.zaldelor.steward.retrofit;

import com.zaldelor.steward.util.CipherUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名。规则：取全部参数（含 appSecret、timestamp、account，不含 sign），按参数名升序排列，
 * 拼成 "k1=v1&k2=v2&..."（null 值按空串），对整串做 md5，结果为 32 位小写十六进制。
 * 例：{b=2, a=1, appSecret=S} → md5("a=1&appSecret=S&b=2")。
 */
public class SignTool {

    public static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy orders keys by String.compareTo, so upper-case letters sort before
        // lower-case ones. The caller's map is not reordered, and a null key throws.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            // A sign entry is skipped, so a map that already carries its signature still produces
            // the same value.
            if ("sign".equals(entry.getKey())) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return CipherUtils.md5(sb.toString());
    }
}
