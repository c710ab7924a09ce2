/*
 * Parses decimal strings leniently into BigDecimal, treating null, blank or unparsable text as
 * zero, and multiplies two such strings.
 */
package app.common;

import java.math.BigDecimal;

/**
 * 精度
 */
public final class DecimalUtils {

    /**
     * 属性
     */
    public static final DecimalUtils INSTANCE;

    /**
     * 转换精度，空或非法时为0
     */
    public static BigDecimal parseDecimal(String value) {
        try {
            boolean isBlank;
            if (value != null && !kotlin.text.StringsKt.isBlank(value)) {
                isBlank = false;
            } else {
                isBlank = true;
            }
            if (isBlank) {
                return new BigDecimal("0");
            }

            // Surrounding whitespace is not stripped, so " 1" throws here and becomes 0 through
            // the catch.
            return new BigDecimal(value);
        } catch (Exception e) {
            return new BigDecimal("0");
        }
    }

    /**
     * 相乘
     */
    public static BigDecimal multiplyStrings(String number1, String number2) {
        BigDecimal first = parseDecimal(number1);
        BigDecimal second = parseDecimal(number2);
        // The result scale is the sum of the input scales: "1.50" times "2" gives 3.00, and "abc"
        // times "5" gives 0.
        return first.multiply(second);
    }

    private DecimalUtils() {
    }

    static {
        INSTANCE = new DecimalUtils();
    }
}
