/*
 * Thin wrappers over the utilcode ActivityUtils and BarUtils helpers: one object for the activity
 * stack and one for the status bar. startActivityClear builds its intent from the top activity and
 * adds NEW_TASK with CLEAR_TASK, which empties the task before the new screen starts.
 */
package lib.tools.common.util

import android.app.Activity
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils

/** The activity stack. */
object AppUtils {
    fun getTopActivity(): Activity? = ActivityUtils.getTopActivity()

    fun finishAllActivities(isLoadAnim: Boolean) = ActivityUtils.finishAllActivities(isLoadAnim)

    /** Starts [cls] as the only screen: the others close. */
    fun startActivityClear(cls: Class<out Activity>) =
        ActivityUtils.startActivity(Intent(ActivityUtils.getTopActivity(), cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
}

/** The status bar. */
object StatusBarUtils {
    fun setStatusBarColor(activity: Activity, color: Int) = BarUtils.setStatusBarColor(activity, color)

    /** Gives [view] the status bar's height, so the content starts below the bar. */
    fun setStatusBarPlaceholder(view: View) = BarUtils.setStatusBarCustom(view)
}
