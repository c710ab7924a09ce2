package app.common.decoration

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of [spaceDp] dp after every item of a linear list but the last (below each item in a
 * [orientation] VERTICAL list, right of it in a HORIZONTAL one). With a [color] the gap is painted
 * in it, as a divider; without one it stays transparent.
 */
open class SpaceItemDecoration @JvmOverloads constructor(
    private val orientation: Int,
    spaceDp: Float,
    private val color: Int? = null
) : RecyclerView.ItemDecoration() {

    constructor(spaceDp: Float) : this(LinearLayoutManager.VERTICAL, spaceDp, null)
    constructor(spaceDp: Float, color: Int) : this(LinearLayoutManager.VERTICAL, spaceDp, color)

    private val space = (spaceDp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    private val paint = color?.let { Paint().apply { this.color = it } }

    private fun isLast(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        return position == RecyclerView.NO_POSITION || position >= count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLast(view, parent)) return
        if (orientation == LinearLayoutManager.VERTICAL) outRect.bottom = space else outRect.right = space
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val p = paint ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            if (orientation == LinearLayoutManager.VERTICAL) {
                c.drawRect(parent.paddingLeft.toFloat(), child.bottom.toFloat(),
                    (parent.width - parent.paddingRight).toFloat(), (child.bottom + space).toFloat(), p)
            } else {
                c.drawRect(child.right.toFloat(), parent.paddingTop.toFloat(),
                    (child.right + space).toFloat(), (parent.height - parent.paddingBottom).toFloat(), p)
            }
        }
    }
}
