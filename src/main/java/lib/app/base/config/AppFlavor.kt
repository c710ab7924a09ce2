/*
 * Holds two flavour settings in memory: a flag that skipThirdPartySdkNotice reads back, and a
 * notice address. The address's getter replaces an empty value with the backend path, so assigning
 * an empty value restores the default.
 */
package lib.app.base.config

import app.doctor.core.AppConfig

/** Settings of the build flavour. */
object AppFlavor {
    /** Whether the log-in screen leaves out the link to the third-party SDK notice. */
    var skipSdkNotice = false

    /** The third-party SDK notice: an outside page in the product; the backend's doc/third-party-sdk unless set. */
    var thirdPartySdkNoticeUrl: String = ""
        get() = field.ifEmpty { "${AppConfig.baseUrl}doc/third-party-sdk" }

    fun skipThirdPartySdkNotice() = skipSdkNotice
}
