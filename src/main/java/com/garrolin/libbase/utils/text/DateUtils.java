package com.garrolin.libbase.utils.text;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts for lists, the reader's clock and countdowns.
 */
public class DateUtils {

    /**
     * A server time ("yyyy-MM-dd HH:mm:ss") as the distance to now: "刚刚", "3小时前", "2天前" or
     * "很久以前" (see MyTimeUtils.getDistanceTime).
     */
    public static String formatTime(String createTime) {
        return MyTimeUtils.getDistanceTime(createTime);
    }

    /**
     * A book's latest update time as the distance to now, e.g. "3小时前更新".
     */
    public static String formatUpdateTime(String updateTime) {
        return MyTimeUtils.getDistanceTime(updateTime) + "更新";
    }

    /**
     * A time in millis in the given pattern, e.g. "HH:mm" gives "09:05".
     */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The hours of a countdown in seconds, two digits at least: 3725 gives "01".
     */
    public static String getHours(long seconds) {
        return String.format(Locale.getDefault(), "%02d", seconds / 3600);
    }

    /**
     * The minutes past the hour of a countdown in seconds: 3725 gives "02".
     */
    public static String getMinutes(long seconds) {
        return String.format(Locale.getDefault(), "%02d", seconds % 3600 / 60);
    }

    /**
     * The seconds past the minute of a countdown in seconds: 3725 gives "05".
     */
    public static String getSeconds(long seconds) {
        return String.format(Locale.getDefault(), "%02d", seconds % 60);
    }

    /**
     * True while now and the last showing fall in the same period of the prompt frequency ("2"
     * hour, "3" day, "4" week, "5" month), so the prompt is not shown again.
     */
    public static boolean isInPromptWindow(long now, long last, String frequency) {
        return MyTimeUtils.isSameData(now, last, frequency);
    }
}
