package recipe.records

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lxj.xpopup.impl.InputConfirmPopupView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.TestBackend
import java.time.Duration

/** Opening screens as their callers do and acting on them, for the records tests. */
object RecordsTesting {

    fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, Any?>): T {
        TestBackend.use()
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        for ((key, value) in extras) when (value) {
            is Boolean -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
        }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun adapterOf(list: RecyclerView): BaseQuickAdapter<*, *> = list.adapter as BaseQuickAdapter<*, *>

    /** Lays the list out so that its rows exist, then returns row [position]. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A pull up at the end of the list, which loads the next page. */
    fun pullUp(refresh: SmartRefreshLayout) {
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 800f, 0)
        val up = MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100f, 100f, 0)
        refresh.onTouchEvent(down)
        refresh.onTouchEvent(up)
    }

    /** The input popup shown over the activity, if any. */
    fun popup(activity: Activity): InputConfirmPopupView? {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<InputConfirmPopupView>().firstOrNull()
    }

    /** Clicks the first view under [root] that shows [text]. */
    fun clickText(root: View, text: String): Boolean = when {
        root is TextView && root.text.toString() == text -> root.performClick()
        root is ViewGroup -> (0 until root.childCount).any { clickText(root.getChildAt(it), text) }
        else -> false
    }

    /** The text of the last toast: set on it, or (blankj ToastUtils) shown in its view. */
    fun lastToast(): String? = ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.let { textIn(it) }

    private fun textIn(view: View): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it)) }
        else -> null
    }

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** The next screen [activity] starts, once the request before it is answered. */
    fun awaitStarted(activity: Activity): Intent {
        var next: Intent? = null
        await { next = next ?: nextStarted(activity); next != null }
        return next!!
    }

    /** Lets a second passes on the main looper's clock (a click right after another is taken for a double tap). */
    fun aSecondLater() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    fun await(done: () -> Boolean) = TestBackend.awaitMain(done = done)
}
