/*
 * Normalizes text fields: stripLeadingChars keeps only the tail of long numbers, and valueOrEmpty
 * turns blank input into an empty string. valueOrEmpty trims with Kotlin's trim, which removes
 * characters by Char.isWhitespace.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

/**
 * 去除字段里面的字符
 */
public final class TextHelper {

    public static final TextHelper INSTANCE;

    /**
     * 去除前面无用字符
     */
    public static final String stripLeadingChars(String phone) {
        boolean isBlank;
        if (phone != null && !kotlin.text.StringsKt.isBlank(phone)) {
            isBlank = false;
        } else {
            isBlank = true;
        }
        if (isBlank) {
            return "";
        }
        String result = phone;
        // Inputs of 11 or more characters lose their first seven, so 12345678901 gives 8901;
        // shorter non-blank input comes back unchanged, whitespace included.
        if (phone.length() >= 11) {
            /// 截取字符串
            result = phone.substring(7);
            Intrinsics.checkNotNullExpressionValue(result, "this as java.lang.String).substring(startIndex)");
        }

        return result;
    }

    public final String valueOrEmpty(String s) {
        boolean isBlank;
        if (s != null && !kotlin.text.StringsKt.isBlank(s)) {
            isBlank = false;
        } else {
            isBlank = true;
        }

        if (isBlank) {
            return "";
        } else {
            // Blank input gives "", and anything else is trimmed by StringsKt.trim.
            return String.valueOf(kotlin.text.StringsKt.trim((CharSequence) s));
        }
    }

    private TextHelper() {
    }

    static {
        INSTANCE = new TextHelper();
    }

}
