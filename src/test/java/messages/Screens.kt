package messages

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.TestBackend
import java.time.Duration

/** What the tests of this part do on a screen: read its texts, tap (past the double-tap guard), wait. */
object Screens {

    fun texts(view: View?, shownOnly: Boolean = true): List<String> {
        val found = ArrayList<String>()
        if (view == null || shownOnly && !view.isShown) return found
        if (view is TextView && view.text.isNotEmpty()) found.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) found.addAll(texts(view.getChildAt(i), shownOnly))
        return found
    }

    /** Waits until the screen shows [text] somewhere (letting frames pass, so lists lay out). */
    fun awaitText(root: View, text: String) = TestBackend.awaitMain {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        texts(root).any { it.contains(text) }
    }

    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The row view at [position] of a laid-out list. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight.coerceAtLeast(1))
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The text of the last toast (blankj's ToastUtils shows it in a view of its own). */
    /**
     * A new default EventBus: its main-thread poster stays stuck when an earlier test ended with a
     * delivery pending on the main looper (Robolectric empties the looper between tests).
     */
    fun freshEventBus() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()?.toString() ?: texts(ShadowToast.getLatestToast()?.view, false).firstOrNull()
    }
}
