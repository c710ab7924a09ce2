/*
 * Every click helper ends in bind, which wraps the listener in a debounce check; the many names
 * are aliases. The text helpers set an EditText and move the cursor to its end, the refresh
 * helpers map SmartRefresh's two gestures onto one Boolean callback, and bindAdapter attaches a
 * list adapter with its empty view switched off. md5Hex turns a password into 32 lower-case hex
 * characters.
 */
package app.ext

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.sodoctor.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.security.MessageDigest

/**
 * Click, text, list and refresh helpers shared by the screens. Every click helper passes a click
 * on to its listener only through [DebouncingUtils.isValid], so a double tap cannot act twice;
 * the listener gets the clicked view.
 */
object ViewClickUtils {

    /**
     * setOnClickListener replaces any earlier click listener, so binding a view twice keeps only
     * the last one; the debounce check is given the clicked view itself.
     */
    private fun bind(views: Array<out View>, listener: (View) -> Unit) =
        views.forEach { it.setOnClickListener { v -> if (DebouncingUtils.isValid(v)) listener(v) } }

    fun setOnClickListeners(vararg views: View, listener: (View) -> Unit) = bind(views, listener)

    /** [action] wins over [listener] when both are given. */
    fun setOnClickListeners(views: Array<out View>, listener: ((View) -> Unit)? = null, action: ((View) -> Unit)? = null) =
        bind(views, action ?: listener ?: {})

    fun setClickListeners(vararg views: View, listener: (View) -> Unit) = bind(views, listener)
    fun setClickListener(views: Array<out View>, listener: (View) -> Unit) = bind(views, listener)
    fun setOnClickListener(views: Array<out View>, listener: (View) -> Unit) = bind(views, listener)
    fun setOnClick(vararg views: View, listener: (View) -> Unit) = bind(views, listener)
    /**
     * Renamed for the JVM because the vararg form above also compiles to a method taking a View
     * array and a function, which would clash with this one.
     */
    @JvmName("setOnClickArray")
    fun setOnClick(views: Array<out View>, listener: (View) -> Unit) = bind(views, listener)
    fun setOnSingleClickListener(vararg views: View, listener: (View) -> Unit) = bind(views, listener)
    fun setSingleClickListener(vararg views: View, listener: (View) -> Unit) = bind(views, listener)
    fun setOnSingleClick(vararg views: View, listener: (View) -> Unit) = bind(views, listener)
    /**
     * Renamed because of the same JVM signature clash, here with the vararg setOnSingleClick.
     */
    @JvmName("setOnSingleClickArray")
    fun setOnSingleClick(views: Array<out View>, listener: (View) -> Unit) = bind(views, listener)
    fun onSingleClick(vararg views: View, listener: (View) -> Unit) = bind(views, listener)
    fun onClick(vararg views: View, listener: (View) -> Unit) = bind(views, listener)
    fun click(vararg views: View, listener: (View) -> Unit) = bind(views, listener)

    /** Sets [text] (null as "") and puts the cursor at its end. */
    @JvmStatic
    fun setText(editText: EditText, text: CharSequence?) {
        // A null text becomes empty, so the cursor ends at position 0.
        editText.setText(text ?: "")
        // Placed after setText so the length is that of the new text, e.g. 5 for hello.
        editText.setSelection(editText.text.length)
    }

    /**
     * For a TextWatcher that corrects its own field: sets [text] only when it differs from what the
     * field shows, so the watcher's re-entry with the corrected text changes nothing more and the
     * correction cannot loop. The cursor goes to the end.
     */
    @JvmStatic
    fun setTextSilently(editText: EditText, text: CharSequence?) {
        // Compared as plain strings, so formatting spans are ignored: a field showing ab with a
        // span and ab without one count as equal, and nothing is set.
        val value = text ?: ""
        if (editText.text.toString() == value.toString()) return
        setText(editText, value)
    }

    /** Pull-down calls [onLoad] with true (refresh), pull-up with false (load the next page). */
    fun setRefreshListener(refreshLayout: RefreshLayout, onLoad: (Boolean) -> Unit) {
        // One listener covers both gestures and replaces any earlier refresh and load-more
        // listeners on the layout.
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) = onLoad(true)
            override fun onLoadMore(refreshLayout: RefreshLayout) = onLoad(false)
        })
    }

    fun setOnRefreshListener(refreshLayout: RefreshLayout, onLoad: (Boolean) -> Unit) = setRefreshListener(refreshLayout, onLoad)
    fun setOnRefreshOrLoad(refreshLayout: RefreshLayout, onLoad: (Boolean) -> Unit) = setRefreshListener(refreshLayout, onLoad)

    /** Ends both a running refresh and a running load-more. */
    fun finishRefresh(refreshLayout: RefreshLayout) {
        // Both are ended because the caller need not know which gesture started the load.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    fun finishLoading(refreshLayout: RefreshLayout) = finishRefresh(refreshLayout)

    /** Puts [adapter] on [recyclerView] (if not there yet), nothing more. */
    fun bindRecyclerView(adapter: BaseQuickAdapter<*, *>, recyclerView: RecyclerView) {
        // Compared by identity, so an adapter already in place is not set again; setting it again
        // would make the RecyclerView drop and rebind its views.
        if (recyclerView.adapter !== adapter) recyclerView.adapter = adapter
    }

    /**
     * Puts [adapter] on [recyclerView] with the common empty view (R.layout.layout_empty), kept
     * hidden until the caller's first load sets isUseEmpty(true), so an empty list is not announced
     * before anything was asked.
     */
    fun bindAdapter(adapter: BaseQuickAdapter<*, *>, recyclerView: RecyclerView) {
        bindRecyclerView(adapter, recyclerView)
        // Inflates the empty layout with the RecyclerView as its parent.
        adapter.setEmptyView(R.layout.layout_empty, recyclerView)
        // Turned off right after it is set, so the empty view shows only once the caller enables
        // it.
        adapter.isUseEmpty(false)
    }

    fun bindEmptyView(adapter: BaseQuickAdapter<*, *>, recyclerView: RecyclerView) = bindAdapter(adapter, recyclerView)
    fun bindLoadMore(adapter: BaseQuickAdapter<*, *>, recyclerView: RecyclerView) = bindAdapter(adapter, recyclerView)

    /** The form the log-in password is sent in: the lower-case hex MD5 digest of its UTF-8 bytes. */
    @JvmStatic
    fun md5Hex(password: String?): String =
        MessageDigest.getInstance("MD5").digest((password ?: "").toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
