package orders

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import testing.TestBackend
import java.time.Duration

/** What this part's tests do on a screen: open it, read its texts, tap, wait. */
object Ui {

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent()).setup().get()

    /** Opens the screen that [from] started last, with the intent it was started with. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        TestBackend.awaitMain { shadowOf(from).peekNextStartedActivity() != null }
        val next = shadowOf(from).nextStartedActivity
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

    fun awaitText(root: View, text: String) = TestBackend.awaitMain { layout(root); texts(root).any { it.contains(text) } }

    fun layout(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)
    }

    /** Taps [view] once the double-tap guard has let the last tap go. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The row at [position] of a list, laid out. */
    fun row(list: RecyclerView, position: Int): View {
        layout(list)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A list on a plain screen showing [adapter]'s rows. */
    fun host(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
            activity.setContentView(this)
        }
    }

    /** The text of the last toast (blankj's toasts carry it in their own view). */
    fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast() ?: return null
        return ShadowToast.getTextOfLatestToast()?.toString()?.ifEmpty { null }
            ?: toast.view?.let { textIn(it) } ?: ""
    }

    private fun textIn(view: View): String? = if (view is TextView) view.text.toString()
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { textIn(g.getChildAt(it)) } }

    /** Confirms the dialog on screen. */
    fun confirmDialog() {
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The store's collection as a list. */
    fun stored(collection: String) = TestBackend.stub.store.path(collection).toList()
}
