// Stand-in for the common library's time helper: how long ago a time was, in words.
package com.vellatia.commonlibrary.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtil {
    private TimeUtil() {
    }

    /** Both in seconds: under a minute "刚刚", then minutes, hours, days ago; from 30 days the date. */
    public static String formatRelativeTime(long seconds, long nowSeconds) {
        long ago = nowSeconds - seconds;
        if (ago < 60) {
            return "刚刚";
        } else if (ago < 3600) {
            return ago / 60 + "分钟前";
        } else if (ago < 86400) {
            return ago / 3600 + "小时前";
        } else if (ago < 30 * 86400) {
            return ago / 86400 + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(seconds * 1000));
    }
}
