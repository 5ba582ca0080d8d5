/*
 * Turns timestamps into short relative-time labels, and checks whether two epoch-millisecond times
 * fall in the same hour, day, week or month. getDistanceTime parses a "yyyy-MM-dd HH:mm:ss" string
 * and sorts the time elapsed since now into buckets. isSameData formats and reparses both values,
 * loads them into Calendars, then picks one of four comparison helpers by a type code. Each helper
 * returns false if either Calendar is null, and otherwise compares Calendar fields from era
 * downward.
 */
package com.garrolin.libbase.utils.text;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyTimeUtils {

    /**
     * 计算距离时间
     *
     * @param time 时间
     * @return String
     */
    public static String getDistanceTime(String time) {
        // The input must match this pattern; otherwise parse throws and the catch returns "刚刚".
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        Date now;
        long day = 0;
        long hour = 0;
        long min = 0;
        try {
            date = df.parse(time);
            now = new Date(System.currentTimeMillis());
            long diff = now.getTime() - date.getTime();
            // Worked example: diff = 90,000,000 ms (25 hours) gives day = 1 and hour = 25 - 24 =
            // 1, so the method returns "1天前".
            day = diff / (24 * 60 * 60 * 1000);
            hour = (diff / (60 * 60 * 1000) - day * 24);
            min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            // Over 30 days gives a fixed label, 1 to 30 days gives "N天前", and under a day but at
            // least an hour gives "N小时前". Anything else, including times in the future, where diff
            // is negative, falls to "刚刚".
            if (day > 30) {
                return "很久以前";
            } else if (day <= 30 && day >= 1) {
                return day + "天前";
            } else if (day < 1 && hour >= 1) {
                return hour + "小时前";
            } else {
                return "刚刚";
            }
        } catch (Exception e) {
            // An unparsable or null string also yields "刚刚" rather than an error.
            return "刚刚";
        }
    }

    /**
     * @param nowDate 当前时间
     * @param dataStr 判断时间
     * @param type    类型
     * @return boolean 是否在本（type）内
     */
    public static boolean isSameData(Long nowDate, Long dataStr, String type) {
        try {
            // A zero second time always counts as not matching. A null Long fails on unboxing
            // here, and the catch turns that into false.
            if (dataStr == 0) {
                return false;
            }
            Calendar nowCalendar = Calendar.getInstance();
            Calendar dataCalendar = Calendar.getInstance();
            SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat format_days = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

            // 当前time
            String nowTime = formats.format(nowDate);
            // 判断时间
            String dataTime = format_days.format(dataStr);

            Date dateNow = formats.parse(nowTime);
            Date dateData = format_days.parse(dataTime);
            nowCalendar.setTime(dateNow);
            dataCalendar.setTime(dateData);
            // Type codes are "2" hour, "3" day, "4" week and "5" month. Any other code returns
            // false, and a null type throws inside the try, which also ends in false.
            switch (type) {
                case "2":
                    return isSameHours(nowCalendar, dataCalendar);
                case "3":
                    return isSameDay(nowCalendar, dataCalendar);
                case "4":
                    return isSameWeek(nowCalendar, dataCalendar);
                case "5":
                    return isSameMonth(nowCalendar, dataCalendar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same calendar day means era, year, month and day of month are all equal.
     */
    public static boolean isSameDay(Calendar paramCalendar1, Calendar paramCalendar2) {
        return (paramCalendar1 != null)
                && (paramCalendar2 != null)
                && (paramCalendar1.get(Calendar.ERA) == paramCalendar2.get(Calendar.ERA))
                && (paramCalendar1.get(Calendar.YEAR) == paramCalendar2.get(Calendar.YEAR))
                && (paramCalendar1.get(Calendar.MONTH) == paramCalendar2.get(Calendar.MONTH))
                && (paramCalendar1.get(Calendar.DAY_OF_MONTH) == paramCalendar2.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Uses DAY_OF_YEAR rather than month plus day of month, then also requires the same hour of
     * day.
     */
    public static boolean isSameHours(Calendar paramCalendar1, Calendar paramCalendar2) {
        return (paramCalendar1 != null)
                && (paramCalendar2 != null)
                && (paramCalendar1.get(Calendar.ERA) == paramCalendar2.get(Calendar.ERA))
                && (paramCalendar1.get(Calendar.YEAR) == paramCalendar2.get(Calendar.YEAR))
                && (paramCalendar1.get(Calendar.DAY_OF_YEAR) == paramCalendar2.get(Calendar.DAY_OF_YEAR))
                && (paramCalendar1.get(Calendar.HOUR_OF_DAY) == paramCalendar2.get(Calendar.HOUR_OF_DAY));
    }

    public static boolean isSameMonth(Calendar paramCalendar1, Calendar paramCalendar2) {
        return (paramCalendar1 != null)
                && (paramCalendar2 != null)
                && (paramCalendar1.get(Calendar.ERA) == paramCalendar2.get(Calendar.ERA))
                && (paramCalendar1.get(Calendar.YEAR) == paramCalendar2.get(Calendar.YEAR))
                && (paramCalendar1.get(Calendar.MONTH) == paramCalendar2.get(Calendar.MONTH));
    }

    /**
     * Weeks are counted inside a month, so two dates in different months never match, even when
     * they fall within one seven-day week.
     */
    public static boolean isSameWeek(Calendar paramCalendar1, Calendar paramCalendar2) {
        return (paramCalendar1 != null)
                && (paramCalendar2 != null)
                && (paramCalendar1.get(Calendar.ERA) == paramCalendar2.get(Calendar.ERA))
                && (paramCalendar1.get(Calendar.YEAR) == paramCalendar2.get(Calendar.YEAR))
                && (paramCalendar1.get(Calendar.MONTH) == paramCalendar2.get(Calendar.MONTH))
                && (paramCalendar1.get(Calendar.WEEK_OF_MONTH) == paramCalendar2
                .get(Calendar.WEEK_OF_MONTH));
    }
}
