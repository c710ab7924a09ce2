package app.common

/** Dates as the lists show them. */
object DateHelper {
    /** The date part of a "yyyy-MM-dd HH:mm:ss" time; "" for none. */
    @JvmStatic
    fun formatDate(time: String?): String = time.orEmpty().substringBefore(' ')
}
