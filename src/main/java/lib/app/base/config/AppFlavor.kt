package lib.app.base.config

/** Settings of the build flavour. */
object AppFlavor {
    /** Whether the log-in screen leaves out the link to the third-party SDK notice. */
    var skipSdkNotice = false

    /** The third-party SDK notice (an outside page: a setting, so a run can point it elsewhere). */
    var thirdPartySdkNoticeUrl = "https://cloud.tencent.com/document/product/301/90001"

    fun skipThirdPartySdkNotice() = skipSdkNotice
}
