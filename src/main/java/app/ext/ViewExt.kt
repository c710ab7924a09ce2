/*
 * Top-level forwarders to ViewClickUtils and to the common BaseActivity. Each Kotlin extension or
 * vararg form has a plain twin for Java callers. Nothing here holds state, so all behaviour lives
 * in ViewClickUtils.
 */
package app.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bridavo.doctor.common.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout

// Short forms of the ViewClickUtils helpers: clicks are debounced the same way.

fun setOnClick(vararg views: View, listener: (View) -> Unit) = ViewClickUtils.setOnClick(*views, listener = listener)

/**
 * The vararg form above already compiles to a View[] parameter, so this overload needs its own JVM
 * name to avoid a signature clash.
 */
@JvmName("setOnClickArray")
fun setOnClick(views: Array<out View>, listener: (View) -> Unit) = ViewClickUtils.setOnClick(views, listener)

fun clicks(vararg views: View, listener: (View) -> Unit) = ViewClickUtils.setOnClick(*views, listener = listener)

@JvmName("clicksArray")
fun clicks(views: Array<out View>, listener: (View) -> Unit) = ViewClickUtils.setOnClick(views, listener)

fun clickNoRepeat(vararg views: View, listener: (View) -> Unit) = ViewClickUtils.setOnClick(*views, listener = listener)

/** See [ViewClickUtils.bindAdapter]. */
fun BaseQuickAdapter<*, *>.bindAdapter(recyclerView: RecyclerView) = ViewClickUtils.bindAdapter(this, recyclerView)

/** Pull-down calls [onLoad] with true (refresh), pull-up with false (next page). */
fun RefreshLayout.setRefreshListener(onLoad: (Boolean) -> Unit) = ViewClickUtils.setRefreshListener(this, onLoad)

/**
 * An extension compiles to a static method that takes the receiver first, which is the same
 * signature as this function, hence the distinct JVM name; finishLoadingOf and nullToEmptyOf are
 * renamed for the same reason.
 */
@JvmName("setRefreshListenerOf")
fun setRefreshListener(refreshLayout: RefreshLayout, onLoad: (Boolean) -> Unit) = ViewClickUtils.setRefreshListener(refreshLayout, onLoad)

/** Ends a running refresh and load-more. */
fun RefreshLayout.finishLoading() = ViewClickUtils.finishRefresh(this)

@JvmName("finishLoadingOf")
fun finishLoading(refreshLayout: RefreshLayout) = ViewClickUtils.finishRefresh(refreshLayout)

/** Same as [finishLoading]: the list's loading indicators stop. */
fun RefreshLayout.hideLoading() = ViewClickUtils.finishRefresh(this)

/** The loading popup of the fragment's activity (a BaseActivity); nothing on another host. */
fun Fragment.showLoading() {
    (activity as? BaseActivity)?.showLoading()
}

/**
 * Does nothing when the fragment is detached (activity is null) or its host is another Activity
 * type.
 */
fun Fragment.hideLoading() {
    (activity as? BaseActivity)?.hideLoading()
}

/**
 * Returns the same list when it is not null; null gives an empty list.
 */
fun <T> List<T>?.nullToEmpty(): List<T> = this ?: emptyList()

@JvmName("nullToEmptyOf")
fun <T> nullToEmpty(list: List<T>?): List<T> = list ?: emptyList()
