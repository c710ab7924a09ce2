package app.common

import android.os.SystemClock
import android.view.View
import com.example.sodoctor.R

/**
 * Guards against double taps: a view's click counts only when the same view was not clicked
 * within [MIN_INTERVAL] ms. The time of the last counted click is kept in the view's tag.
 */
object FastClickUtils {
    const val MIN_INTERVAL = 500L

    /** True (and the click is recorded) when [view] was not clicked in the last [MIN_INTERVAL] ms. */
    @JvmStatic
    fun isValidClick(view: View): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = view.getTag(R.id.tag_last_click_time) as? Long
        if (last != null && now - last < MIN_INTERVAL) return false
        view.setTag(R.id.tag_last_click_time, now)
        return true
    }
}
