/*
 * Holds error-code strings and one translation from codes the service sends to the codes reported
 * to callers. Pairs such as ERROR_10000_A and ERROR_10000_B hold equal values, so either name
 * matches the same code.
 */
package com.unionpay.tsmservice.mi.data;

import android.text.TextUtils;

public class ErrorCodes {
    public static final String VALUE_ZERO = "0";
    public static final String VALUE_ONE = "1";

    public static final String CODE_0000 = "0000";
    public static final String CODE_0001 = "0001";
    public static final String CODE_0002 = "0002";
    public static final String CODE_0003 = "0003";
    public static final String CODE_0004 = "0004";
    public static final String CODE_0009 = "0009";
    public static final String CODE_0010 = "0010";
    public static final String CODE_0015 = "0015";
    public static final String CODE_0019 = "0019";
    public static final String CODE_0023 = "0023";
    public static final String CODE_0024 = "0024";
    public static final String CODE_0025 = "0025";
    public static final String CODE_0029 = "0029";
    public static final String CODE_0030 = "0030";
    public static final String CODE_0032 = "0032";
    public static final String CODE_0035 = "0035";
    public static final String CODE_0037 = "0037";
    public static final String CODE_0038 = "0038";
    public static final String CODE_0039 = "0039";

    public static final String ERROR_10000_A = "10000";
    public static final String ERROR_10000_B = "10000";
    public static final String ERROR_10001 = "10001";
    public static final String ERROR_10001_B = "10001";
    public static final String ERROR_10002 = "10002";
    public static final String ERROR_10002_B = "10002";
    public static final String ERROR_10003 = "10003";
    public static final String ERROR_10003_B = "10003";
    public static final String ERROR_10004 = "10004";
    public static final String ERROR_10004_B = "10004";
    public static final String ERROR_10007 = "10007";

    public static final String ERROR_10034 = "10034";
    public static final String ERROR_10035 = "10035";
    public static final String ERROR_10036 = "10036";
    public static final String ERROR_10037 = "10037";
    public static final String ERROR_10039 = "10039";
    public static final String ERROR_10045 = "10045";
    public static final String ERROR_10046 = "10046";

    // Translates a service error code into the code reported to callers.
    public static String mapErrorCode(String code) {

        // Each branch assigns exactly once, and the single return below hands that value back.
        String mapped;
        // TextUtils.isEmpty is true for both null and "", so both reach the "00000" branch.
        if (!TextUtils.isEmpty(code)) {
            if ("0000".equals(code)) {
                // Success gives an empty string rather than a code.
                mapped = "";
            } else if ("10001".equals(code)) {
                // Several service codes collapse onto one caller code: "10001", "10004", "10010"
                // and "10016" all give "00001".
                mapped = "00001";
            } else if ("10017".equals(code)) {
                mapped = "00004";
            } else if ("10024".equals(code)) {
                mapped = "00009";
            } else if ("10021".equals(code)) {
                mapped = "00010";
            } else if ("10004".equals(code)) {
                mapped = "00001";
            } else if ("10010".equals(code)) {
                mapped = "00001";
            } else if ("10016".equals(code)) {
                mapped = "00001";
            } else if ("10029".equals(code)) {
                mapped = "00023";
            } else if ("10030".equals(code)) {
                mapped = "00024";
            } else if ("10031".equals(code)) {
                mapped = "00035";
            } else if ("10032".equals(code)) {
                mapped = "00025";
            } else if ("10034".equals(code)) {
                mapped = "00029";
            } else if ("10035".equals(code)) {
                mapped = "00030";
            } else if ("10036".equals(code)) {
                mapped = "00032";
            } else if ("10041".equals(code)) {
                mapped = "00037";
            } else {
                // Any code without a branch is kept but prefixed with "1", so "10099" becomes
                // "110099" and "0001" becomes "10001".
                mapped = "1" + code;
            }
        } else {
            mapped = "00000";

        }
        return mapped;
    }
}
