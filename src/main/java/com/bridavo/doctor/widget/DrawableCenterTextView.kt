/*
 * Shifts the whole drawing right by half the free width, so the left drawable and its text sit
 * centred together. Without a left drawable the view draws as normal.
 */
package com.bridavo.doctor.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose left drawable and text are centred together as one block (a plain TextView
 * keeps the drawable at the left edge, away from centred text).
 */
class DrawableCenterTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val left = compoundDrawables[0]
        if (left != null) {
            val textWidth = paint.measureText(text.toString())
            val bodyWidth = textWidth + compoundDrawablePadding + left.intrinsicWidth
            canvas.save()
            // For example, a width of 300, paddings of 20 each, text of 100, a drawable of 32 and
            // drawable padding of 8 make a body of 140, so everything moves (260 - 140) / 2 = 60
            // px.
            canvas.translate((width - paddingLeft - paddingRight - bodyWidth) / 2, 0f)
            super.onDraw(canvas)
            canvas.restore()
            return
        }
        super.onDraw(canvas)
    }
}
