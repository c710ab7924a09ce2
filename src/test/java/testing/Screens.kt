/*
 * Shared helpers that drive Robolectric activities against the TestBackend data. open builds and
 * resumes an activity and keeps its controller for finish; started, follow and nextStarted read
 * the intents activities start. texts, withText and layout walk and size the view tree so that
 * awaitText, tapText and tapRow can find what is shown. stored, freshPrescription and the product
 * builders set up data. Most helpers idle the main looper themselves, because backend answers
 * arrive as posted main-thread work. opened is reset whenever the Robolectric application changes,
 * which is how one test's screens are told from the next test's.
 */
package testing

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipe.draft2.RecipeDraftManager
import app.recipe.store.RecipeDataStore
import com.bridavo.doctor.bean.recipe.DrugXiDetailBean
import com.bridavo.doctor.bean.recipe.base.ProductDrugBase
import com.bridavo.doctor.bean.recipe.base.ProductExtraInfo
import com.bridavo.doctor.bean.recipe.medicare.FeeTypeBean
import com.bridavo.doctor.bean.recipe.medicare.PharmacyBean
import com.bridavo.doctor.bean.recipe.medicare.PharmacyIdsInfo
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean
import com.bridavo.doctor.bean.recipe.zy.ProductZYDrugItem
import com.bridavo.doctor.ui.login.LoginActivity
import com.bridavo.doctor.ui.login.MultiOrgSelectActivity
import com.bridavo.doctor.ui.login.adapter.MultiOrgListAdapter
import com.bridavo.doctor.ui.main.MainActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.sodoctor.R
import app.common.UserCache
import com.fasterxml.jackson.databind.JsonNode
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import unnamed.RecipeTypeBean
import java.time.Duration

/** What the tests do on a screen: open it, read its texts, tap, swipe, wait; and the data they start from. */
object Screens {

    /** A height that holds all of a list's rows. */
    private const val ALL = 20_000

    /** The screens the current test opened (its application tells one test from the next). */
    private val opened = ArrayList<ActivityController<*>>()
    /**
     * Compared by identity with the current application: Robolectric gives each test a new
     * Application, so a change means a new test, and the old controllers are dropped.
     */
    private var openedIn: Application? = null

    /**
     * A new default EventBus for a test: the old one may still hold main-thread deliveries that
     * an earlier test's looper dropped (its poster then never runs again).
     */
    fun freshEventBus() {
        // EventBus.getDefault() builds a new instance when defaultInstance is null, so clearing
        // the private static field by reflection is enough.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, Any?>): T {
        val intent = Intent()
        // Only String, Int and Boolean values become extras; values of any other type, and nulls,
        // are skipped without error.
        for ((k, v) in extras) when (v) {
            is String -> intent.putExtra(k, v)
            is Int -> intent.putExtra(k, v)
            is Boolean -> intent.putExtra(k, v)
        }
        return open(type, intent)
    }

    /** Opens [type] with [intent] as its caller does, against the backend stand-in. */
    fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        // Called on every open, so a test that skipped setUp still talks to the test backend.
        TestBackend.use()
        if (openedIn !== RuntimeEnvironment.getApplication()) {
            opened.clear()
            openedIn = RuntimeEnvironment.getApplication()
        }
        // The controller is added before setup(), so finish still closes a screen whose setup
        // threw.
        return Robolectric.buildActivity(type, intent ?: Intent()).also { opened.add(it) }.setup().get()
    }

    /**
     * After a test: what is queued on the main thread runs (so the event bus's poster is not left
     * waiting for the next test's looper), the screens opened are closed (they drop their requests
     * in flight and leave the event bus), and the IM stand-in is logged out again.
     */
    fun finish() {
        // Three seconds of looper time let queued and delayed posts run first. Each controller is
        // then paused, stopped and destroyed inside runCatching, so one screen that is already
        // destroyed or fails does not stop the rest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        // Runs what the destroy calls posted.
        shadowOf(Looper.getMainLooper()).idle()
        com.tencent.imsdk.v2.V2TIMManager::class.java.getDeclaredField("loginUser").apply { isAccessible = true }
            .set(com.tencent.imsdk.v2.V2TIMManager.getInstance(), null)
    }

    /** The screen that [from] started last, opened with its intent. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T = open(type, started(from, type))

    fun started(from: Activity, type: Class<*>): Intent {
        val next = nextStarted(from, 10_000)
        // Waits up to ten seconds; if nothing started, or a screen of another class did, check
        // fails and names the component that started.
        check(next?.component?.className == type.name) { "started ${next?.component}" }
        return next!!
    }

    /** The screen that [from] starts next (it may follow an answer), waited for up to [waitMs]; null if none. */
    fun nextStarted(from: Activity, waitMs: Long = 5_000): Intent? {
        // Each round idles the main looper so posted answers run, then takes the next started
        // intent; taking it removes it from the shadow's queue, so a second call sees the one
        // after.
        val end = System.currentTimeMillis() + waitMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(from).nextStartedActivity?.let { return it }
            if (System.currentTimeMillis() >= end) return null
            Thread.sleep(10)
        }
    }

    /**
     * Like started, but accepts a screen of any class; fails the test when nothing starts within
     * ten seconds.
     */
    fun awaitStarted(from: Activity): Intent = nextStarted(from, 10_000) ?: error("nothing started")

    /** The launcher (the log-in screen), its agreement accepted before. */
    fun launcher(): LoginActivity {
        val app = RuntimeEnvironment.getApplication()
        // Stored before open, so the flag is in place when the screen is created.
        UserCache.instance.mmkv().encode("KEY_SHOW_AUTHORIZE_DIALOG", true)
        return open(LoginActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Logs in from the launcher (13800000001 works at two organisations: the [org]-th is chosen); the main screen's intent. */
    fun logIn(phone: String, password: String, org: Int = 0): Intent {
        val login = launcher()
        login.findViewById<EditText>(R.id.et_mobile).setText(phone)
        login.findViewById<EditText>(R.id.et_password).setText(password)
        login.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        tap(login.findViewById(R.id.btn_login))
        // Log-in ends one of two ways: the screen finishes after starting the main screen, or it
        // stays and starts the organisation picker.
        TestBackend.awaitMain { shadowOf(login).peekNextStartedActivity() != null || login.isFinishing }
        if (!login.isFinishing) {
            val choose = follow(login, MultiOrgSelectActivity::class.java)
            val orgs = choose.binding.rvOrgList.adapter as MultiOrgListAdapter
            // The adapter's click listener is called directly at position org, so org=1 picks the
            // second organisation; then the enter button is tapped.
            orgs.onItemClickListener.onItemClick(orgs, choose.binding.rvOrgList, org)
            tapText(choose, "进入")
            TestBackend.awaitMain { choose.isFinishing }
        }
        // The main screen's intent is read from the application's queue, because either the log-in
        // screen or the picker may have started it.
        val main = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        check(main?.component?.className == MainActivity::class.java.name) { "started ${main?.component}" }
        return main
    }

    /** The texts of the text views under [view], top to bottom ([shownOnly]: of those shown). */
    fun texts(view: View?, shownOnly: Boolean = true): List<String> {
        val found = ArrayList<String>()
        // With shownOnly, a hidden view is skipped with its whole subtree; a null view gives an
        // empty list.
        if (view == null || shownOnly && !view.isShown) return found
        // Depth first in child order, so a parent's text comes before its children's.
        if (view is TextView && view.text.isNotEmpty()) found.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) found.addAll(texts(view.getChildAt(i), shownOnly))
        return found
    }

    /**
     * The whole window, from the decor view down.
     */
    fun texts(activity: Activity) = texts(activity.window.decorView)

    fun awaitText(activity: Activity, text: String) = awaitText(activity.window.decorView, text)

    /** Waits until [root] shows [text] somewhere (letting frames pass, all of its lists' rows laid out). */
    fun awaitText(root: View, text: String) = TestBackend.awaitMain {
        // Each poll advances the looper 20 ms so delayed posts and animations progress, then lays
        // the tree out ALL high so list rows below the screen exist and can be read. The match is
        // a substring match.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        layout(root, ALL); texts(root).any { it.contains(text) }
    }

    /** Lays [root] out 1080 wide and at most [height] high (a phone's screen unless told). */
    fun layout(root: View, height: Int = 1920) {
        // Width is exactly 1080; the height is AT_MOST, so the root takes its content's height up
        // to the limit: content 700 high with the default limit lays out 700 high.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)
    }

    /** Lets a second pass: the double-tap guards let the next tap go. */
    fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Taps [view] once the double-tap guards have let the last tap go. */
    fun tap(view: View) {
        // Advancing one second first lets any double-tap guard from the previous tap expire;
        // idling afterwards runs what the click posted.
        later()
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the visible text that reads [text] (the clickable view holding it; the topmost such). */
    fun tapText(activity: Activity, text: String) = tapText(activity.window.decorView, text)

    fun tapText(root: View, text: String) {
        // The last match is taken as the one drawn on top. The walk then climbs to the first
        // clickable ancestor, so a TextView inside a clickable row taps the row; if none is
        // clickable, the outermost view is tapped.
        var view: View = withText(root, text).lastOrNull() ?: error("no $text in ${texts(root)}")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        tap(view)
    }

    /** Taps the list row that shows [text] (a row's click is on the row, not on its text). */
    fun tapRow(root: View, text: String) {
        layout(root, ALL)
        // A row is the ancestor whose direct parent is a RecyclerView; the first matching text
        // inside a list is used, and matches outside lists are passed over.
        fun rowOf(v: View): View? = generateSequence(v) { it.parent as? View }.firstOrNull { it.parent is RecyclerView }
        tap(withText(root, text).firstNotNullOfOrNull { rowOf(it) } ?: error("no row $text"))
    }

    /** The shown views under [root] whose text is [text], in drawing order. */
    private fun withText(root: View, text: String, found: MutableList<View> = ArrayList()): List<View> {
        if (!root.isShown) return found
        // The whole text must match exactly, unlike awaitText's substring match.
        if (root is TextView && root.text.toString() == text) found.add(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) withText(root.getChildAt(i), text, found)
        return found
    }

    /** The row at [position] of a list, laid out with all its rows. */
    fun row(list: RecyclerView, position: Int): View {
        // Without an item animator, rows are in place as soon as they are laid out; the ALL-high
        // layout creates the rows so the holder can be found, and the !! throws if the position is
        // still not laid out.
        list.itemAnimator = null
        layout(list, ALL)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The row of a list that shows [text]. */
    fun rowWithText(list: RecyclerView, text: String): View =
        (0 until list.adapter!!.itemCount).map { row(list, it) }.first { texts(it, false).contains(text) }

    /**
     * The cast fails if the list's adapter is not a BaseQuickAdapter.
     */
    fun adapterOf(list: RecyclerView): BaseQuickAdapter<*, *> = list.adapter as BaseQuickAdapter<*, *>

    /** A list on a plain screen showing [adapter]'s rows. */
    fun host(adapter: RecyclerView.Adapter<*>): RecyclerView {
        // A bare Activity built and resumed only to host the list; it is not added to opened, so
        // finish does not close it.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
            activity.setContentView(this)
        }
    }

    /** Scrolls [list] to its end (where a refresh layout loads more). */
    fun scrollToEnd(list: RecyclerView) {
        layout(list.rootView)
        // RecyclerView stops scrolling at the end of its content, so one large scroll reaches the
        // bottom.
        list.scrollBy(0, 1_000_000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger drawn down over [view] (at a list's top: older items). */
    fun pullDown(view: View) {
        val t = SystemClock.uptimeMillis()
        // Down at y 100, moves to 200 and then 600, up at 600: a 500-pixel downward drag at x 300,
        // with every event stamped at the same time.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 200f,
                MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 300f, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A pull up at the end of a refresh layout's list, which loads the next page. */
    fun pullUp(refresh: SmartRefreshLayout) {
        // Down at y 800, then up at y 100, sent to the refresh layout itself; unlike pullDown,
        // nothing idles the looper afterwards.
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 800f, 0))
        refresh.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100f, 100f, 0))
    }

    /** The input popup shown over the activity, if any. */
    fun popup(activity: Activity): InputConfirmPopupView? {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Searches only the direct children of android.R.id.content; a popup anywhere else gives
        // null.
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<InputConfirmPopupView>().firstOrNull()
    }

    /** The text of the last toast (a plain one, or one with its own view: blankj's). */
    fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast() ?: return null
        // The toast's own text is used unless it is empty, otherwise the first text inside its
        // custom view; a toast with neither gives an empty string, and no toast at all gives null.
        return ShadowToast.getTextOfLatestToast()?.toString()?.ifEmpty { null }
            ?: toast.view?.let { texts(it, false).firstOrNull() } ?: ""
    }

    /** Confirms the dialog on screen. */
    fun confirmDialog() {
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs whatever the positive button's click posted, such as the next request or dialog.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns the live stored node, so writing to it changes what the backend serves; first throws
     * if no item matches.
     */
    fun stored(collection: String, field: String, value: String) =
        TestBackend.stub.store.path(collection).first { it.path(field).asText() == value }

    /** The stand-in's collection as a list. */
    fun stored(collection: String): List<JsonNode> = TestBackend.stub.store.path(collection).toList()

    /** The first value the live data gives (the main looper idled until it comes). */
    fun <T> LiveData<T>.await(): T? {
        var got = false
        var value: T? = null
        // Only the first emission is kept, even a null one; got is what tells a null value from no
        // value yet.
        observeForever { if (!got) { got = true; value = it } }
        TestBackend.awaitMain { got }
        return value
    }

    /** All values the live data gives until [done] holds. */
    fun <T> LiveData<T>.collect(done: (List<T?>) -> Boolean): List<T?> {
        val values = ArrayList<T?>()
        // Records every emission in order, including the current value that LiveData delivers when
        // the observer is registered; done sees the whole list on each poll.
        observeForever { values.add(it) }
        TestBackend.awaitMain { done(values) }
        return values
    }

    /** Backend on, prescription store emptied, the fee type and its pharmacies chosen as the prescription screen does. */
    fun freshPrescription(feeTypeCode: String = "ziFee") {
        TestBackend.use()
        // Clears stored prescription data, its mark and any draft, and resets toasts, so nothing
        // from an earlier test's prescription is seen.
        RecipeDataStore.operations.clearAll2()
        RecipeDataStore.operations.savePresMark("")
        RecipeDraftManager.INSTANCE.clear()
        ShadowToast.reset()
        val pharmacy = PharmacyBean(11, "中心药房", "门诊楼一层")
        // feeTypeCode fills all three text fields of the fee type; the two pharmacies are always
        // stored under ziFee, whatever code was passed.
        RecipeDataStore.operations.saveFeeType(FeeTypeBean(feeTypeCode, feeTypeCode, feeTypeCode, 0))
        RecipeDataStore.operations.savePharmacyIds(PharmacyIdsInfo(ziFee = listOf(pharmacy, PharmacyBean(12, "城东药房", ""))))
    }

    /** A prescription project of [type] holding the given products. */
    fun project(type: String, vararg drugs: ProductDrugBase, number: Int = 1) =
        RecipeProjectBean(RecipeTypeBean(type, type), productDrugList = drugs.toList(), productExtraInfo = ProductExtraInfo(number))

    /**
     * The quantity is a string in unit g.
     */
    fun herb(id: Int, name: String, grams: String) =
        ProductZYDrugItem(unit = "g").apply { pharmacopoeiaId = id; productName = name; quantity = grams }

    /**
     * Every patent drug built here has a sales price of 1.00.
     */
    fun patent(id: Int, name: String, boxes: String) =
        DrugXiDetailBean().apply { pharmacopoeiaId = id; productName = name; quantity = boxes; salesPrice = "1.00" }
}
