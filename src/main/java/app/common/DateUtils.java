/*
 * Builds Calendar values for date pickers and shifts date strings by whole days, using blankj
 * TimeUtils for the current time, parsing and formatting. TimeUtils parses with its default
 * yyyy-MM-dd HH:mm:ss pattern, so inputs must match it.
 */
package app.common;

import com.blankj.utilcode.util.TimeUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

/**
 * 日期转换
 */
public final class DateUtils {

    /**
     * 静态变量
     */
    public static final DateUtils INSTANCE;

    /**
     * 当前日期
     */
    public final Calendar getCurrentCalendar() {
        Calendar today = Calendar.getInstance();
        // The current time comes from TimeUtils.getNowMills().
        today.setTimeInMillis(TimeUtils.getNowMills());
        Intrinsics.checkNotNullExpressionValue(today, "instance");
        return today;
    }

    /**
     * 最早可选日期
     */
    public final Calendar getMinCalendar() {
        Calendar min = Calendar.getInstance();
        // Parsed with the same default pattern in the device's time zone, so the lower bound is
        // local midnight at the start of 1900.
        min.setTimeInMillis(TimeUtils.string2Millis("1900-01-01 00:00:00"));
        Intrinsics.checkNotNullExpressionValue(min, "instance");
        return min;
    }

    /**
     * 加上指定天数后按格式输出
     */
    public final String addDaysFormatted(String dateStr, int days, String pattern) {
        Intrinsics.checkNotNullParameter(dateStr, "timeStr");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        // Calendar.add carries across month and year ends, so the 30th of a 30-day month plus one
        // day becomes the 1st of the next month.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(TimeUtils.string2Date(dateStr));
        // A negative count moves the date back; for example -1 gives the previous day.
        calendar.add(Calendar.DATE, days);
        return TimeUtils.date2String(calendar.getTime(), pattern);
    }

    private DateUtils() {
    }

    static {
        INSTANCE = new DateUtils();
    }
}
