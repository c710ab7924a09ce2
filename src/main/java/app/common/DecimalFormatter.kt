package app.common

/**
 * Keeps a typed amount to two decimals: "1.234" becomes "1.23", "01" becomes "1", "." becomes "0.".
 */
object DecimalFormatter {
    @JvmStatic
    fun format(input: String): String {
        var text = input
        if (text.startsWith(".")) text = "0$text"
        if (text.length > 1 && text.startsWith("0") && text[1] != '.') text = text.trimStart('0').ifEmpty { "0" }
        val dot = text.indexOf('.')
        if (dot >= 0 && text.length - dot - 1 > 2) text = text.substring(0, dot + 3)
        return text
    }
}
