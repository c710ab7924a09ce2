/*
 * Validates mobile number strings.
 */
package app.common;

import java.util.regex.Pattern;

/**
 * Mainland China mobile numbers: 11 digits, starting 13 to 19.
 */
public final class PhoneValidator {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private PhoneValidator() {
    }

    public static boolean isMobile(CharSequence phone) {
        // Null gives false. The whole string must match, so spaces or a country prefix make it
        // fail.
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
