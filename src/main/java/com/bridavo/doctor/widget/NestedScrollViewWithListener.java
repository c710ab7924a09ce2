/*
 * Passes only the new vertical offset to the listener, on every scroll change.
 */
package com.bridavo.doctor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/** A NestedScrollView that reports its vertical scroll position to one listener. */
public class NestedScrollViewWithListener extends NestedScrollView {

    public interface OnScrollListener {
        void onScroll(View view, int scrollY);
    }

    public NestedScrollViewWithListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        // The cast picks NestedScrollView's own listener type, and setting it replaces any
        // scroll-change listener set before.
        setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> listener.onScroll(v, y));
    }
}
