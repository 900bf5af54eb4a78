/*
 * Text helpers: replacing a placeholder, formatting a millisecond time by a pattern in the default
 * time zone, and checking a phone number's shape.
 */
package com.bratano.qa.xqpt.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * The whole string must match 11 digits that start with 1 and then 3 to 9. So 13812345678
     * passes, while 12812345678 and 1381234567 fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** Replaces the placeholder target in src with replacement. */
    public static String updateStr(String src, String target, String replacement) {
        // Every occurrence of target is replaced, not only the first.
        return src.replace(target, replacement);
    }

    public static String transferLongToDate(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** The current time as yyyy-MM-dd HH:mm:ss. */
    public static String getCurTime() {
        return transferLongToDate("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
