/*
 * Null-safe conversion of values to strings, and masking of the middle of long identifiers such as
 * phone numbers.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;

/**
 * 字符串转换工具类
 */
public final class StringUtils {

    /**
     * 静态
     */
    public static final StringUtils INSTANCE;

    public static final String toSafeString(Object obj) {
        if (obj == null) {
            return "";
        } else if (obj instanceof String && kotlin.text.StringsKt.isBlank((CharSequence)((String)obj))) {
            return "";
        } else if (!(obj instanceof Integer) || !Intrinsics.areEqual(obj, 0)) {
            // Reached for anything except Integer zero, so a Long 0 or the string "0" still prints
            // 0, while Integer 0 falls to the empty branch.
            return obj.toString();
        } else {
            return "";
        }
    }

    /**
     * 字符串脱敏
     */
    public final String maskMiddleDigits(String number) {
        boolean isBlank;
        if (number != null && !kotlin.text.StringsKt.isBlank(number)) {
            isBlank = false;
        } else {
            isBlank = true;
        }

        if (isBlank) {
            return "";
        } else {
            String result = number;
            if (number.length() > 7) {
                // Each word character with three word characters before it and four after becomes
                // *, so 12345678901 gives 123****8901; dashes or spaces break these runs and leave
                // nearby digits visible.
                result = (new Regex("(?<=[\\w]{3})\\w(?=[\\w]{4})")).replace((CharSequence)number, "*");
            }

            return result;
        }
    }

    private StringUtils() {
    }

    static {
        INSTANCE = new StringUtils();
    }
}
