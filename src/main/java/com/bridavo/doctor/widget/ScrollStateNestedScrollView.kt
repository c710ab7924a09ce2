/*
 * Derives the state from touches rather than scroll offsets. Every move event reports dragging, so
 * the listener hears it many times per gesture. Lifting or cancelling reports idle even while a
 * fling may still be moving the content.
 */
package com.bridavo.doctor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * A NestedScrollView that reports its scroll state: dragging while touched, idle once let go.
 */
class ScrollStateNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    private var listener: ((NestedScrollView, Int) -> Unit)? = null

    fun setOnScrollListener(listener: (NestedScrollView, Int) -> Unit) {
        this.listener = listener
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> listener?.invoke(this, RecyclerView.SCROLL_STATE_DRAGGING)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.invoke(this, RecyclerView.SCROLL_STATE_IDLE)
        }
        // The listener is told before the scroll view handles the event.
        return super.onTouchEvent(ev)
    }
}
