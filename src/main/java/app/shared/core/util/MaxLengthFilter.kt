package app.shared.core.util

import android.text.InputFilter

/** Keeps a text field to at most [max] characters. */
class MaxLengthFilter(max: Int) : InputFilter.LengthFilter(max)
