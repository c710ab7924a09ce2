/*
 * A small-style rating bar that only displays: it holds five stars with a maximum of five, and
 * taps do not change it.
 */
package com.bridavo.doctor.widget.ratingbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/** The five-star rating shown on a patient's comment; read-only. */
class AndRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRatingBar(context, attrs, android.R.attr.ratingBarStyleSmall) {
    init {
        setIsIndicator(true)
        numStars = 5
        max = 5
    }
}
