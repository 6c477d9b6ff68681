package com.elrivio.fastremittance.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Dates as the server writes them: days as yyyy-MM-dd, times as yyyy-MM-dd HH:mm:ss, months as yyyy-MM.
 */
public class DateUtils {
    private DateUtils() {
    }

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * The last n years, the current one last, each followed by the suffix.
     */
    public static List<String> getRecentYears(int n, String suffix) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<String> years = new ArrayList<>();
        for (int i = n - 1; i >= 0; i--) {
            years.add((year - i) + suffix);
        }
        return years;
    }

    /**
     * The days of the month (1 to 12) of that year, each followed by the suffix.
     */
    public static List<String> getDaysByYM(int year, int month, String suffix) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> days = new ArrayList<>();
        for (int i = 1; i <= max; i++) {
            days.add(i + suffix);
        }
        return days;
    }

    /**
     * yyyy-MM-dd from a year, a 0-based month and a day of the month.
     */
    public static String formatYMD(int year, int month, int day) {
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day);
    }

    public static String getLastDay(int offsetDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offsetDays);
        return format("yyyy-MM-dd").format(calendar.getTime());
    }

    public static String getCurrentDay() {
        return getLastDay(0);
    }

    public static String getCurrentYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * The day six months after the given time, as yyyy-MM-dd; the text itself when it is not a date.
     */
    public static String addHalfYear(String time) {
        Date date = parseDay(time);
        if (date == null) {
            return time;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, 6);
        return format("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * MM-dd of the given time; the text itself when it is not a date.
     */
    public static String parseMonthDay(String time) {
        Date date = parseDay(time);
        return date == null ? time : format("MM-dd").format(date);
    }

    public static boolean isCurrentMonth(String month) {
        return month != null && month.startsWith(format("yyyy-MM").format(new Date()));
    }

    public static boolean isCurrentYear(String year) {
        return year != null && year.startsWith(getCurrentYear());
    }

    private static Date parseDay(String time) {
        if (time == null || time.length() < 10) {
            return null;
        }
        try {
            return format("yyyy-MM-dd").parse(time.substring(0, 10));
        } catch (ParseException e) {
            return null;
        }
    }
}
