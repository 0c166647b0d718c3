/*
 * Holds shared Persian texts for the app: three public static strings and two lookup tables, one
 * mapping numeric network error codes to messages and one mapping order status codes, given as
 * strings, to status texts. Each table is built on the first call to its getter, and the same map
 * instance is returned after that. A caller that modifies a returned map therefore changes what
 * every later caller sees.
 */
package com.torvira.baarnet.Utils;

import java.util.TreeMap;

public class UString {


    /**
     * Stays null until netErrors() is first called, and is never reset once built.
     */
    private static TreeMap<Integer, String> hashMapNetErrors;
    private static TreeMap<String, String> hashMapOrderStatus;

    public static String TXT_VERIFY = "تایید";
    public static String TXT_REGISTER = "ثبت نام";
    public static String TXT_LOGIN = "ورود";

    /**
     * Lookups need the exact key: get(-1009) returns the last entry, while an unlisted code such
     * as -500 gives null, so callers need their own fallback. TreeMap keeps keys sorted, so
     * iteration starts at -1009 and ends at 0.
     */
    public static TreeMap<Integer, String> netErrors() {
        if (hashMapNetErrors == null) {
            hashMapNetErrors = new TreeMap<>();
            hashMapNetErrors.put(-2, "خطا در دریافت اطلاعات");
            hashMapNetErrors.put(-1, "خطا در اتصال به سرور");
            hashMapNetErrors.put( 0, "خطا در پردازش جزئیات");
            hashMapNetErrors.put(-1001, "پایان زمان انتظار! مجددا تلاش کنید");
            hashMapNetErrors.put(-1005, "شلوغی سرور! مجددا تلاش کنید");
            hashMapNetErrors.put(-1009, "به اینترنت متصل نیستید");
        }
        return hashMapNetErrors;
    }

    // order status texts keyed by status code
    public static TreeMap<String, String> orderStatus() {
        if (hashMapOrderStatus == null) {
            hashMapOrderStatus = new TreeMap<>();

            hashMapOrderStatus.put("2" , "راننده درحال حرکت به مبدا");
            hashMapOrderStatus.put("3" , "راننده به مبدا رسید");
            hashMapOrderStatus.put("5" , "بارگیری انجام شد");
            hashMapOrderStatus.put("7" , "راننده به مقصد رسید");
            hashMapOrderStatus.put("11", "بار تخلیه شد");
            hashMapOrderStatus.put("13", "راننده در حال بازگشت به مبدا");
            hashMapOrderStatus.put("17", "راننده به مبدا بازگشت");
            hashMapOrderStatus.put("19", "راننده بار را به مبدا تحویل داد");

            hashMapOrderStatus.put("23", "راننده در حال حرکت به مقصد اول");
            hashMapOrderStatus.put("29", "راننده در حال حرکت به مقصد دوم");
            hashMapOrderStatus.put("31", "راننده در حال حرکت به مقصد سوم");
            hashMapOrderStatus.put("37", "راننده در حال حرکت به مقصد چهارم");
            hashMapOrderStatus.put("41", "راننده در حال حرکت به مقصد پنجم");

            hashMapOrderStatus.put("47", "راننده به مقصد اول رسید");
            hashMapOrderStatus.put("53", "راننده به مقصد دوم رسید");
            hashMapOrderStatus.put("59", "راننده به مقصد سوم رسید");
            hashMapOrderStatus.put("61", "راننده به مقصد چهارم رسید");
            hashMapOrderStatus.put("67", "راننده به مقصد پنجم رسید");

            hashMapOrderStatus.put("43", "راننده در حال حرکت به مقصد");
            hashMapOrderStatus.put("71", "سفارش به پایان رسید");
        }
        return hashMapOrderStatus;
    }

}
