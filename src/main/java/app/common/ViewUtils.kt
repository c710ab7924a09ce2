package app.common

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils

/** Small view helpers. */
object ViewUtils {

    /** VISIBLE when [visible], else GONE. */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** GONE when [gone], else VISIBLE. */
    @JvmStatic
    fun gone(view: View?, gone: Boolean) = setVisible(view, !gone)

    /** Sets the bottom margin of [view] to [dp] dp (the view must sit in a layout with margins). */
    @JvmStatic
    fun setMarginDp(view: View, dp: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.bottomMargin = SizeUtils.dp2px(dp.toFloat())
        view.layoutParams = params
    }

    /** Shows [text] as HTML, so markup and entities such as "&#8195;" (an em space) render. */
    @JvmStatic
    fun setStyledText(textView: TextView, text: String?) {
        textView.text = Html.fromHtml(text ?: "", Html.FROM_HTML_MODE_LEGACY)
    }
}
