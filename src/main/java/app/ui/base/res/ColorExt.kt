package app.ui.base.res

import com.blankj.utilcode.util.ColorUtils

/** The colour of this colour resource id. */
fun Int.color(): Int = ColorUtils.getColor(this)
