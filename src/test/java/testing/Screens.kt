package testing

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** What the start's tests do on a screen: open it, read its texts, tap, swipe, wait. */
object Screens {

    /**
     * A new default EventBus for a test: the old one may still hold main-thread deliveries that
     * an earlier test's looper dropped (its poster then never runs again).
     */
    fun freshEventBus() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, Any?>): T {
        val intent = Intent()
        for ((k, v) in extras) when (v) {
            is String -> intent.putExtra(k, v)
            is Int -> intent.putExtra(k, v)
            is Boolean -> intent.putExtra(k, v)
        }
        return open(type, intent)
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    /** The screen that [from] started last, opened with its intent. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T = open(type, started(from, type))

    fun started(from: Activity, type: Class<*>): Intent {
        var next: Intent? = null
        runCatching { TestBackend.awaitMain { next = shadowOf(from).nextStartedActivity; next != null } }
        check(next?.component?.className == type.name) { "started ${next?.component}" }
        return next!!
    }

    fun texts(view: View): List<String> {
        val found = ArrayList<String>()
        if (!view.isShown) return found
        if (view is TextView && view.text.isNotEmpty()) found.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) found.addAll(texts(view.getChildAt(i)))
        return found
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    fun awaitText(activity: Activity, text: String) = TestBackend.awaitMain {
        layout(activity.window.decorView); texts(activity).any { it.contains(text) }
    }

    fun layout(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /** Taps [view] once the double-tap guards have let the last tap go. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the visible text that reads [text] (the clickable view holding it). */
    fun tapText(activity: Activity, text: String) {
        var view: View = find(activity.window.decorView, text) ?: error("no $text in ${texts(activity)}")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        tap(view)
    }

    private fun find(view: View, text: String): View? {
        if (!view.isShown) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The row at [position] of a list, laid out. */
    fun row(list: RecyclerView, position: Int): View {
        layout(list)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Scrolls [list] to its end (where a refresh layout loads more). */
    fun scrollToEnd(list: RecyclerView) {
        layout(list.rootView)
        list.scrollBy(0, 1_000_000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger drawn down over [view] (at a list's top: older items). */
    fun pullDown(view: View) {
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 200f,
                MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 300f, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The text of the last toast (a plain one, or one with its own view: blankj's). */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
        ?: ShadowToast.getLatestToast()?.view?.let { allTexts(it).firstOrNull() }

    private fun allTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Confirms the dialog on screen. */
    fun confirmDialog() {
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun stored(collection: String, field: String, value: String) =
        TestBackend.stub.store.path(collection).first { it.path(field).asText() == value }
}
