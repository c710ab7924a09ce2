/*
 * Parses strings into numbers, returning zero instead of throwing on null or malformed input, and
 * converts objects to strings.
 */
package app.common;

public class NumberParser {
    /**
     * Index equals the digit value, 0 to 9.
     */
    public static final String[] DIGITS_CN = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /**
     * Index is the decimal place; ten, hundred and thousand repeat within each group of four
     * places.
     */
    public static final String[] UNITS_CN = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};

    public static Double parseDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception exception) {
            return 0.0D;
        }
    }

    public static float parseFloat(String value) {
        try {
            return Float.parseFloat(value);
        } catch (Exception exception) {
            return 0.0F;
        }
    }

    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception exception) {
            return 0;
        }
    }

    public static long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception exception) {
            return 0L;
        }
    }

    public static int parseIntSafe(String amount) {
        try {
            return Integer.parseInt(amount);
        } catch (Exception err) {
            return 0;
        }
    }

    public static String toStringSafe(Object obj) {
        try {
            // String.valueOf turns null into the text "null", not an empty string.
            return String.valueOf(obj);
        } catch (Exception err) {
            return "";
        }
    }


}
