package patients

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.TestBackend
import java.time.Duration

/** Opening screens as their callers do, and reading what they show. */
object Screens {
    fun <A : Activity> open(cls: Class<A>, vararg extras: Pair<String, Any>): A {
        TestBackend.use()
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        extras.forEach { (k, v) ->
            when (v) {
                is String -> intent.putExtra(k, v)
                is Int -> intent.putExtra(k, v)
                is Boolean -> intent.putExtra(k, v)
            }
        }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The texts of the visible views under [view], top to bottom. */
    fun texts(view: View, shownOnly: Boolean = true): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (shownOnly && !v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** Waits until [text] is on screen (letting frames draw). */
    fun awaitText(activity: Activity, text: String) = TestBackend.awaitMain {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        texts(activity).any { it.contains(text) }
    }

    /** Lets a second pass, past the repeated-click guard of the buttons. */
    fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The row at [position] of a list, laid out. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The row of a list that shows [text]. */
    fun rowWithText(list: RecyclerView, text: String): View =
        (0 until list.adapter!!.itemCount).map { row(list, it) }.first { texts(it, false).contains(text) }

    /** The text of the last toast, shown by android's Toast or blankj's ToastUtils. */
    fun lastToast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast() ?: return null
        return ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }
            ?: toast.view?.let { texts(it, false).firstOrNull() }
    }

    /** The next screen [activity] starts, waited for up to five seconds (it may follow an answer). */
    fun nextStarted(activity: Activity): Intent? {
        var next: Intent? = null
        runCatching { TestBackend.awaitMain { next = shadowOf(activity).nextStartedActivity; next != null } }
        return next
    }
}
