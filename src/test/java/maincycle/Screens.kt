package maincycle

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.JsonNode
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.TestBackend
import java.time.Duration

/** What the main-cycle tests do on a screen: open it, read it, tap, wait. */
object Screens {

    private val opened = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent()).also { opened.add(it) }.setup().get()

    /** The screen that [from] started next, waited for up to [waitMs]: its class name and intent. */
    fun started(from: Activity, waitMs: Long = 5_000): Intent? {
        val end = System.currentTimeMillis() + waitMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(from).nextStartedActivity?.let { return it }
            if (System.currentTimeMillis() >= end) return null
            Thread.sleep(10)
        }
    }

    /** The screen that [from] starts once the answer it waits for has come. */
    fun awaitStarted(from: Activity): Intent {
        var next: Intent? = null
        TestBackend.awaitMain { next = started(from); next != null }
        return next!!
    }

    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val next = started(from)
        check(next?.component?.className == type.name) { "started ${next?.component}" }
        return open(type, next)
    }

    fun texts(view: View): List<String> {
        val found = ArrayList<String>()
        if (!view.isShown) return found
        if (view is TextView && view.text.isNotEmpty()) found.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) found.addAll(texts(view.getChildAt(i)))
        return found
    }

    /** The shown view whose text is [text]. */
    fun withText(root: View, text: String): View? {
        if (!root.isShown) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) withText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the list row that shows [text] (a row's click is on the row, not on its text). */
    fun tapRow(root: View, text: String) {
        layout(root)
        var view: View = withText(root, text) ?: error("no row $text")
        while (view.parent !is RecyclerView) view = view.parent as View
        tap(view)
    }

    fun layout(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)
    }

    fun awaitText(root: View, text: String) = TestBackend.awaitMain { layout(root); texts(root).any { it.contains(text) } }

    /** Taps [view] once the double-tap guard has let the last tap go. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun row(list: RecyclerView, position: Int): View {
        layout(list)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The text of the last toast (blankj's toasts carry it in their own view). */
    fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast() ?: return null
        return ShadowToast.getTextOfLatestToast()?.toString()?.ifEmpty { null } ?: toast.view?.let { textIn(it) }
    }

    private fun textIn(view: View): String? = if (view is TextView) view.text.toString()
    else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { textIn(group.getChildAt(it)) } }

    fun stored(collection: String): List<JsonNode> = TestBackend.stub.store.path(collection).toList()

    /**
     * After a test: what is queued on the main thread runs (so the event bus's poster is not left
     * waiting for the next test's looper), and the IM stand-in is logged out again (the main screen
     * logs it in; other parts' tests expect it out).
     */
    fun finish() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // closed screens drop their requests in flight and leave the event bus
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        shadowOf(Looper.getMainLooper()).idle()
        com.tencent.imsdk.v2.V2TIMManager::class.java.getDeclaredField("loginUser").apply { isAccessible = true }
            .set(com.tencent.imsdk.v2.V2TIMManager.getInstance(), null)
    }
}
