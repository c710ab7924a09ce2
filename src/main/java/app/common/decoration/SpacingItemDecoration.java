/*
 * Sets item offsets for grids and wrapping tag lists. The span count is either fixed by the px
 * constructor or read from a GridLayoutManager; with neither, each item just gets right and bottom
 * gaps. Each grid column gives up an equal share of width. The outer edge goes on top of the first
 * row and, only when an edge is set, below the last row.
 */
package app.common.decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the items of a grid: horizontalDp dp between columns and verticalDp dp
 * between rows; edgeDp dp around the outside of the grid (0 = no outer gap). The column count
 * comes from the GridLayoutManager; any other layout manager is taken as one row that wraps
 * (tags), where each item gets the gaps on its right and bottom.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontal;
    private int vertical;
    private int edge;
    /**
     * 0 means the span count is taken from the layout manager.
     */
    private int fixedSpanCount = 0;

    public SpacingItemDecoration(float horizontalDp, float verticalDp, int edgeDp) {
        horizontal = dp(horizontalDp);
        vertical = dp(verticalDp);
        edge = dp(edgeDp);
    }

    public SpacingItemDecoration(float horizontalDp, float verticalDp) {
        this(horizontalDp, verticalDp, 0);
    }

    public SpacingItemDecoration(float horizontalDp) {
        this(horizontalDp, horizontalDp, 0);
    }

    /** A grid of spanCount columns with spacingPx px between items, and around them when includeEdge. */
    public SpacingItemDecoration(int spanCount, int spacingPx, boolean includeEdge) {
        // The dp values set here are all overwritten below by the px arguments.
        this(0f);
        fixedSpanCount = spanCount;
        horizontal = spacingPx;
        vertical = spacingPx;
        edge = includeEdge ? spacingPx : 0;
    }

    private static int dp(float value) {
        return (int) (value * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = fixedSpanCount;
        if (spanCount <= 0 && parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        if (spanCount <= 0) {
            outRect.set(0, 0, horizontal, vertical);
            return;
        }
        // Each item is taken to fill one column.
        int column = position % spanCount;
        // Each column gives up the same width, so the columns stay equally wide.
        int total = horizontal * (spanCount - 1) + edge * 2;
        int each = total / spanCount;
        // Example: 2 columns, horizontal 10 and edge 10 give total 30 and each 15. Column 0 gets
        // left 10 and right 5, and column 1 gets left 5 and right 10, so the gap between them is
        // 10 and both edges are 10.
        outRect.left = edge + column * horizontal - column * each;
        outRect.right = each - outRect.left;
        // vertical is put above each item that is not in the first row.
        outRect.top = position < spanCount ? edge : vertical;
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        // The first position of the last row is count minus the number of items in that row. With
        // 5 items in 2 columns, (5 - 1) % 2 = 0 gives 4, so only position 4 gets the bottom edge.
        if (edge > 0 && position >= count - (count - 1) % spanCount - 1) {
            outRect.bottom = edge;
        }
    }
}
