package com.zaldelor.steward.server;

import java.util.Map;
import java.util.TreeMap;

/**
 * The backend stand-in: a small replacement for the app's server, which can't be had here.
 * This checks the signature Constant.createParameter puts on every call (retrofit.SignTool's
 * rule): md5 of "k1=v1&k2=v2..." over all fields but sign, plus appSecret, sorted by name.
 */
final class Sign {
    private Sign() {
    }

    static void check(Map<String, String> p, String appSecret) {
        TreeMap<String, String> all = new TreeMap<>(p);
        String sign = all.remove("sign");
        all.put("appSecret", appSecret);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : all.entrySet()) {
            sb.append(sb.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
        }
        if (sign == null || !p.containsKey("timestamp") || !StewardData.md5Hex(sb.toString()).equalsIgnoreCase(sign)) {
            throw new StewardServer.Fail(400, "签名错误");
        }
    }
}
