/*
 * Converts between hexadecimal text and byte arrays, and decodes hex into ASCII characters, each
 * method taking two hex digits per byte.
 */
package com.zaldelor.steward.util;

/**
 * 十六进制字符串与字节数组互转（M1 卡读写用）。
 */
public class StringByteUtils {

    /**
     * "31455433494F" → {0x31, 0x45, ...}
     */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.isEmpty()) {
            return null;
        }
        hex = hex.toUpperCase();
        // An odd-length string drops its last digit, since length / 2 rounds down; e.g. "313"
        // gives the single byte 0x31.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // The high digit is shifted left four bits and OR-ed with the low digit, e.g. "3A"
            // gives 3 << 4 | 10 = 0x3A.
            bytes[i] = (byte) ((Character.digit(hex.charAt(2 * i), 16) << 4) | Character.digit(hex.charAt(2 * i + 1), 16));
        }
        return bytes;
    }

    /**
     * 字节数组转大写十六进制字符串
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff keeps negative bytes to two digits, e.g. (byte) -1 prints "FF".
            // Null or empty input returns null, not "".
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * 十六进制转 ASCII 文本，如 "3132" → "12"；值为 0 的字节（补位）略过
     */
    public static String convertHexToString(String hex) {
        if (hex == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // A leftover single digit at the end is ignored, and a non-hex pair makes parseInt throw
        // NumberFormatException; e.g. "313200" gives "12".
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            int c = Integer.parseInt(hex.substring(i, i + 2), 16);
            if (c != 0) {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }
}
