/*
 * Top-level Kotlin aliases over ViewClickUtils, so screens can call the helpers without naming the
 * object. Each one forwards unchanged, so any change in behaviour belongs in ViewClickUtils. The
 * file also adds small helpers for visibility, text spans, toasts and colour resources.
 */
package app.ext

import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout

// More names for the ViewClickUtils helpers used by the screens: same debounced clicks, lists, refresh.

fun clickWithThrottle(vararg views: View, listener: (View) -> Unit) = ViewClickUtils.setOnClick(*views, listener = listener)
/**
 * Every click alias routes through ViewClickUtils.setOnClick, so all of them get the same debounce
 * and replace any earlier click listener on the views.
 */
fun clickDelay(vararg views: View, listener: (View) -> Unit) = ViewClickUtils.setOnClick(*views, listener = listener)
fun onClick(vararg views: View, listener: (View) -> Unit) = ViewClickUtils.setOnClick(*views, listener = listener)
fun onSingleClick(vararg views: View, listener: (View) -> Unit) = ViewClickUtils.setOnClick(*views, listener = listener)
fun setClickListener(vararg views: View, listener: (View) -> Unit) = ViewClickUtils.setOnClick(*views, listener = listener)
fun setOnClickListeners(vararg views: View, listener: (View) -> Unit) = ViewClickUtils.setOnClick(*views, listener = listener)
fun setOnSingleClickListener(vararg views: View, listener: (View) -> Unit) = ViewClickUtils.setOnClick(*views, listener = listener)
/**
 * Renamed for the JVM because this receiver form and the vararg form above would both compile to a
 * method taking a View array and a function.
 */
@JvmName("setOnSingleClickListenerOn")
fun Array<out View>.setOnSingleClickListener(listener: (View) -> Unit) = ViewClickUtils.setOnClick(this, listener)
/**
 * Takes an existing array, for callers that already hold one.
 */
fun setSingleClickListener(views: Array<out View>, listener: (View) -> Unit) = ViewClickUtils.setOnClick(views, listener)

/** VISIBLE when [visible], else GONE. */
fun View.setVisible(visible: Boolean) {
    // Uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Aliases of setVisible.
 */
fun View.setVisibleOrGone(visible: Boolean) = setVisible(visible)
fun View.showIf(visible: Boolean) = setVisible(visible)
fun View.show(visible: Boolean) = setVisible(visible)

/** Adapter on the list with the common empty view, hidden until the caller's first load (see [ViewClickUtils.bindAdapter]). */
fun BaseQuickAdapter<*, *>.attachEmptyView(recyclerView: RecyclerView) = ViewClickUtils.bindAdapter(this, recyclerView)
/**
 * Aliases of attachEmptyView.
 */
fun BaseQuickAdapter<*, *>.bindEmptyView(recyclerView: RecyclerView) = ViewClickUtils.bindAdapter(this, recyclerView)
fun attachAdapter(adapter: BaseQuickAdapter<*, *>, recyclerView: RecyclerView) = ViewClickUtils.bindAdapter(adapter, recyclerView)

/** Pull-down calls [onLoad] with true (refresh), pull-up with false (next page). */
fun setOnRefreshListener(refreshLayout: RefreshLayout, onLoad: (Boolean) -> Unit) = ViewClickUtils.setRefreshListener(refreshLayout, onLoad)
/**
 * Aliases of setOnRefreshListener; each one replaces the layout's earlier refresh and load-more
 * listener.
 */
fun onRefreshOrLoadMore(refreshLayout: RefreshLayout, onLoad: (Boolean) -> Unit) = ViewClickUtils.setRefreshListener(refreshLayout, onLoad)
fun RefreshLayout.setOnRefreshOrLoadMore(onLoad: (Boolean) -> Unit) = ViewClickUtils.setRefreshListener(this, onLoad)
fun RefreshLayout.onRefreshLoadMoreListener(onLoad: (Boolean) -> Unit) = ViewClickUtils.setRefreshListener(this, onLoad)

/** Ends a running refresh and load-more. */
fun stopRefresh(refreshLayout: RefreshLayout) = ViewClickUtils.finishRefresh(refreshLayout)
/**
 * Aliases of stopRefresh.
 */
fun RefreshLayout.stopRefreshing() = ViewClickUtils.finishRefresh(this)
fun RefreshLayout.finishRefreshAndLoadMore() = ViewClickUtils.finishRefresh(this)

/** Sets [text] (null as ""), cursor at the end. */
fun EditText.setTextValue(text: CharSequence?) = ViewClickUtils.setText(this, text)
/**
 * Alias of setTextValue; unlike setTextSafe it always sets the text, which fires the field's
 * TextWatchers again.
 */
fun EditText.setInputText(text: CharSequence?) = ViewClickUtils.setText(this, text)

/** For a field's own TextWatcher: sets [text] only when it differs, so the watcher cannot loop. */
fun EditText.setTextSafe(text: CharSequence?) = ViewClickUtils.setTextSilently(this, text)

/** True while the text carries an underline, as the keyboard marks text still being composed. */
fun Spanned?.hasUnderlineSpan(): Boolean = this != null && getSpans(0, length, UnderlineSpan::class.java).isNotEmpty()

/**
 * Alias for fragments that call the showLoadingDialog name.
 */
fun Fragment.showLoadingDialog() = showLoading()

/**
 * A null message is passed as an empty string.
 */
fun showToast(message: CharSequence?) = ToastUtils.showShort(message ?: "")

/** The colour of a colour resource id. */
fun Int.color(): Int = ColorUtils.getColor(this)
