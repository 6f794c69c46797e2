/*
 * Formats millisecond times with a pattern and elapsed seconds as days, hours and minutes.
 */
package com.caltara.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public class DateUtil {

    public static String getStringByFormat(long millis, String pattern) {
        // Uses a new formatter for each call with Locale.CHINA.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * An elapsed time in seconds as "x天x小时x分钟", leaving out the leading zero units.
     */
    public static String getStrOfSeconds(long seconds) {
        // Leftover seconds are dropped. Example: 90061 gives 1 day, 3661 % 86400 / 3600 = 1 hour
        // and 61 / 60 = 1 minute, so "1天1小时1分钟". Hours are still printed when they are 0 but days
        // are not, and 3599 gives "59分钟".
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        return sb.append(minutes).append("分钟").toString();
    }
}
