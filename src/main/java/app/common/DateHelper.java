/*
 * Strips the time part from a timestamp for lists.
 */
package app.common;

/**
 * Dates as the lists show them.
 */
public final class DateHelper {

    private DateHelper() {
    }

    /** The date part of a "yyyy-MM-dd HH:mm:ss" time; "" for none. */
    public static String formatDate(String time) {
        if (time == null) {
            return "";
        }
        int space = time.indexOf(' ');
        // A string without a space is returned whole.
        return space < 0 ? time : time.substring(0, space);
    }
}
