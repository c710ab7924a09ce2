package app.client.core.config

import com.blankj.utilcode.util.Utils
import java.io.File

/** Folders of the app's files. */
object AppPaths {
    /** Where follow-up voice recordings are kept (downloaded before they play). */
    fun getRecordDir(): String = File(Utils.getApp().filesDir, "record").absolutePath
}
