package app.common;

import g.b.a.d.k0;
import j.q.c.i_2;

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
        // The current time comes from k0.e().
        today.setTimeInMillis(k0.e());
        i_2.f(today, "instance");
        return today;
    }

    /**
     * 最早可选日期
     */
    public final Calendar getMinCalendar() {
        Calendar min = Calendar.getInstance();
        // This sets the lower bound for date pickers.
        min.setTimeInMillis(k0.t("1900-01-01 00:00:00"));
        i_2.f(min, "instance");
        return min;
    }

    /**
     * 加上指定天数后按格式输出
     */
    public final String addDaysFormatted(String dateStr, int daysBefore, String pattern) {
        i_2.g(dateStr, "timeStr");
        i_2.g(pattern, "pattern");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(k0.q(dateStr));
        // The value 5 is Calendar.DATE, so a negative count moves the date back; for example -1
        // gives the previous day.
        calendar.add(5, daysBefore);
        return k0.a(calendar.getTime(), pattern);
    }

    private DateUtils() {
    }

    static {
        INSTANCE = new DateUtils();
    }
}
