/*
 * Spaces the items of a LinearLayoutManager list and can paint the spaces as dividers.
 * getItemOffsets reserves the gap after each item, and when a paint exists onDraw fills exactly
 * that rectangle beneath the items. Both skip the last item through isLast, so the list ends
 * without a trailing gap.
 */
package app.common.decoration;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of spaceDp dp after every item of a linear list but the last (below each item in a
 * VERTICAL list, right of it in a HORIZONTAL one). With a color the gap is painted in it, as a
 * divider; without one it stays transparent.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    /**
     * Stored in px: spaceDp times density, rounded. For example, 1.5 dp at density 1.5 gives 2.25
     * + 0.5, which truncates to 2 px.
     */
    private final int space;
    /**
     * null means the gap stays transparent and onDraw does nothing.
     */
    private final Paint paint;

    public SpaceItemDecoration(int orientation, float spaceDp, @Nullable Integer color) {
        this.orientation = orientation;
        this.space = (int) (spaceDp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        if (color != null) {
            paint = new Paint();
            paint.setColor(color);
        } else {
            paint = null;
        }
    }

    public SpaceItemDecoration(int orientation, float spaceDp) {
        this(orientation, spaceDp, null);
    }

    public SpaceItemDecoration(float spaceDp) {
        this(LinearLayoutManager.VERTICAL, spaceDp, null);
    }

    /**
     * The color is boxed into the Integer of the three-argument constructor.
     */
    public SpaceItemDecoration(float spaceDp, int color) {
        this(LinearLayoutManager.VERTICAL, spaceDp, color);
    }

    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        // A view without an adapter position, such as one being removed, counts as last and gets
        // no gap. With no adapter the count is 0, so every view counts as last.
        return position == RecyclerView.NO_POSITION || position >= count - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            return;
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.bottom = space;
        } else {
            outRect.right = space;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The bar spans the width inside the parent's padding and starts at the child's
                // bottom edge, filling the offset that getItemOffsets reserved.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + space, paint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(),
                        child.getRight() + space, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
