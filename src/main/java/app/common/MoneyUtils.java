/*
 * Converts money between cents and yuan and formats it as text, using DecimalUtils and
 * NumberParser for lenient parsing. formatAmountFromCents goes through formatAmountLimited, which
 * divides by 100, formats two decimals and strips trailing zeros with trimTrailingZeros.
 */
package app.common;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Arrays;

import kotlin.text.Regex;

/**
 * 钱转换工具类
 */
public final class MoneyUtils {

    /**
     * 静态变量
     */
    public static final MoneyUtils INSTANCE;

    /**
     * 转换金额（分转元，去掉多余的0）
     */
    public static final String formatAmountFromCents(Integer amount) {
        String s = NumberParser.toStringSafe(amount);
        return INSTANCE.formatAmountLimited(s);
    }

    /**
     * 转换金额（元转分）
     */
    public static final int toCents(String amount) {
        BigDecimal yuan = DecimalUtils.INSTANCE.parseDecimal(amount);
        BigDecimal cents = yuan.multiply(new BigDecimal(100));
        // intValue drops the fraction without rounding, so "12.345" gives 1234, and bad input
        // gives 0 through parseDecimal.
        return cents.intValue();
    }

    /**
     * 转换金额（保留两位小数）
     */
    public static final String formatTwoDecimals(double value) {
        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        Object[] args = new Object[1];
        args[0] = value;
        // String.format uses the default locale, so some locales print a comma as the decimal
        // separator; 3.456 gives 3.46.
        String result = String.format("%.2f", Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(result, "format(format, *args)");
        return result;
    }

    /**
     * 转换金额（分转元）
     */
    public String formatYuan(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        double value = NumberParser.parseDouble(amount).doubleValue() / 100;
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(value);
    }

    /**
     * 转换金额（分转元，过长时返回整型最大值）
     */
    public String formatAmountLimited(String amount) {
        if (amount == null || kotlin.text.StringsKt.isBlank(amount)) {
            return "0";
        }

        // Ten or more characters are treated as out of range and reported as the int maximum
        // without parsing.
        if (amount.length() >= 10) {
            return "2147483647";
        }

        // Example: "1250" becomes 12.5, formats as 12.50 and trims to 12.5; "1500" ends as 15.
        double value = NumberParser.parseDouble(amount).doubleValue() / 100;
        DecimalFormat df = new DecimalFormat("0.00");
        String result = df.format(value);
        return this.trimTrailingZeros(result);
    }

    /**
     * 去掉多余的0
     */
    public String trimTrailingZeros(String amount) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        String result = amount;
        // Trimming runs only when a dot follows at least one character, so an integer such as 100
        // keeps its zeros; 100.00 loses the zeros after the dot, then the bare dot, giving 100.
        if (kotlin.text.StringsKt.indexOf((CharSequence) amount, ".", 0, false) > 0) {
            String withoutZeros = (new Regex("0+?$")).replace(amount, "");
            result = (new Regex("[.]$")).replace(withoutZeros, "");
        }

        return result;
    }

    private MoneyUtils() {
    }

    static {
        INSTANCE = new MoneyUtils();
    }
}
