/*
 * A fixed limit, exposed as a static method for Java callers.
 */
package com.bridavo.doctor.ui.feedback

/** The number of pictures a feedback may carry. */
object ImageSelectUtils {
    @JvmStatic
    fun getMaxImageCount(): Int = 5
}
