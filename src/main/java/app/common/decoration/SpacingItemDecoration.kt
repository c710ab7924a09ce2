package app.common.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the items of a grid: [horizontalDp] dp between columns and [verticalDp] dp
 * between rows; [edgeDp] dp around the outside of the grid (0 = no outer gap). The column count
 * comes from the GridLayoutManager; any other layout manager is taken as one row that wraps
 * (tags), where each item gets the gaps on its right and bottom.
 */
open class SpacingItemDecoration @JvmOverloads constructor(
    horizontalDp: Float,
    verticalDp: Float = horizontalDp,
    edgeDp: Int = 0
) : RecyclerView.ItemDecoration() {

    private var horizontal = dp(horizontalDp)
    private var vertical = dp(verticalDp)
    private var edge = dp(edgeDp.toFloat())
    private var fixedSpanCount = 0

    /** A grid of [spanCount] columns with [spacingPx] px between items, and around them when [includeEdge]. */
    constructor(spanCount: Int, spacingPx: Int, includeEdge: Boolean) : this(0f) {
        fixedSpanCount = spanCount
        horizontal = spacingPx
        vertical = spacingPx
        edge = if (includeEdge) spacingPx else 0
    }

    private fun dp(value: Float) = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = if (fixedSpanCount > 0) fixedSpanCount else (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 0
        if (spanCount <= 0) {
            outRect.set(0, 0, horizontal, vertical)
            return
        }
        val column = position % spanCount
        // Each column gives up the same width, so the columns stay equally wide.
        val total = horizontal * (spanCount - 1) + edge * 2
        val each = total / spanCount
        outRect.left = edge + column * horizontal - column * each
        outRect.right = each - outRect.left
        outRect.top = if (position < spanCount) edge else vertical
        val count = parent.adapter?.itemCount ?: 0
        if (edge > 0 && position >= count - (count - 1) % spanCount - 1) outRect.bottom = edge
    }
}
