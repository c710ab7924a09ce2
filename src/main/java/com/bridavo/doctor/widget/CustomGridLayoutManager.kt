/*
 * Leaves all vertical scrolling to the enclosing list, because this grid refuses to scroll
 * vertically; horizontal behaviour is unchanged.
 */
package com.bridavo.doctor.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** A grid that does not scroll by itself: for a grid inside a row of another list. */
class CustomGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean = false
}
