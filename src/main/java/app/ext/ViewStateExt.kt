package app.ext

import android.view.View
import android.widget.EditText
import com.scwang.smartrefresh.layout.api.RefreshLayout

// Visibility, text and click helpers under the names the screens call them by.

/** VISIBLE when [visible], else GONE. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visible(visible: Boolean) = setVisible(visible)

fun View.showIf(visible: Boolean) = setVisible(visible)

fun View.show(visible: Boolean) = setVisible(visible)

fun View.setVisibleOrGone(visible: Boolean) = setVisible(visible)

/** Sets the text (null as empty) with the cursor at its end. */
fun EditText.setTextSafe(text: CharSequence?) = ViewClickUtils.setText(this, text)

/** Debounced clicks of all these views go to [listener]. */
fun Array<out View>.setOnSingleClickListener(listener: (View) -> Unit) = ViewClickUtils.setOnClick(this, listener)

/** Ends the list's running refresh and load-more. */
fun RefreshLayout.stopRefreshing() = finishLoading()
