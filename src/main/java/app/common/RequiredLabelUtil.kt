package app.common

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/** Labels of required fields: a red "*" before the name, a full-width colon after it. */
object RequiredLabelUtil {
    @JvmStatic
    fun setRequiredLabel(textView: TextView, name: String?) {
        val text = SpannableString("*" + name.orEmpty() + "：")
        text.setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = text
    }
}
