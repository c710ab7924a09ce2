package app.ext

import android.view.View

/** VISIBLE when [visible], else GONE (see setVisible). */
fun View.visible(visible: Boolean) = setVisible(visible)
