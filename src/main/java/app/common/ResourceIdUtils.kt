package app.common

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

/** Resources read through the application context. */
object ResourceIdUtils {
    @JvmStatic
    fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(Utils.getApp(), resId)
}
