/*
 * Both formatters go through the utilcode library's millis2String with a fixed pattern, so each
 * call yields either "" or a string in that pattern; formatDate is formatTime without the time
 * part.
 */
package app.main.base.time

import com.blankj.utilcode.util.TimeUtils as BlankjTimeUtils

/** Dates as the chat cards show them; a missing time (null or 0) gives "". */
object TimeUtils {

    /** [millis] as "yyyy-MM-dd HH:mm", or "yyyy-MM-dd" without [withTime]. */
    @JvmStatic
    fun formatTime(millis: Long?, withTime: Boolean): String =
        if (millis == null || millis == 0L) "" else BlankjTimeUtils.millis2String(millis, if (withTime) "yyyy-MM-dd HH:mm" else "yyyy-MM-dd")

    @JvmStatic
    fun formatDate(millis: Long?): String = formatTime(millis, false)
}
