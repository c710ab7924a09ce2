/*
 * Normalises an amount while it is being typed.
 */
package app.common;

/**
 * Keeps a typed amount to two decimals: "1.234" becomes "1.23", "01" becomes "1", "." becomes "0.".
 */
public final class DecimalFormatter {

    private DecimalFormatter() {
    }

    /**
     * input must not be null; "" comes back as "".
     */
    public static String format(String input) {
        String text = input;
        if (text.startsWith(".")) {
            text = "0" + text;
        }
        // "007.5" loses its leading zeros and becomes "7.5", and "000" becomes "0".
        if (text.length() > 1 && text.startsWith("0") && text.charAt(1) != '.') {
            int start = 0;
            while (start < text.length() && text.charAt(start) == '0') {
                start++;
            }
            text = start == text.length() ? "0" : text.substring(start);
        }
        int dot = text.indexOf('.');
        if (dot >= 0 && text.length() - dot - 1 > 2) {
            // The decimals are cut, never rounded: "1.239" becomes "1.23".
            text = text.substring(0, dot + 3);
        }
        return text;
    }
}
