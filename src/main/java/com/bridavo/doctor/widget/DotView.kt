/*
 * Draws its own red rounded background with white centred 10sp text, so no layout attributes are
 * needed for the look.
 */
package com.bridavo.doctor.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A red unread badge: a dot, or the count (99+ above 99).
 */
class DotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 10f
        background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // A radius larger than half of a small badge's height rounds its ends fully, giving a
            // circle or a pill.
            cornerRadius = 100f
            setColor(Color.parseColor("#FF2A3C"))
        }
    }

    /** Style 2 shows the count in a badge of [minWidth] px at least; other styles a plain dot. */
    fun setDotStyle(style: Int, minWidth: Float) {
        minimumWidth = if (style == 2) minWidth.toInt() else 0
    }

    fun setUnReadCount(count: Int) {
        // For example, 150 shows "99+" and 7 shows "7"; the text is set whatever the style.
        text = if (count > 99) "99+" else count.toString()
    }
}
