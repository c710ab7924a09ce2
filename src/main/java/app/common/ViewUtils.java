/*
 * Visibility, bottom margin and HTML text helpers for views.
 */
package app.common;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Small view helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** VISIBLE when visible, else GONE. */
    public static void setVisible(View view, boolean visible) {
        // A null view is ignored.
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** GONE when gone, else VISIBLE. */
    public static void gone(View view, boolean gone) {
        setVisible(view, !gone);
    }

    /** Sets the bottom margin of the view to dp dp (the view must sit in a layout with margins). */
    public static void setMarginDp(View view, int dp) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            // Any other layout params type leaves the view unchanged.
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // dp2px converts with the device density, so 8 dp at density 2 gives 16 px.
        params.bottomMargin = SizeUtils.dp2px(dp);
        // Setting the params again makes the view lay out with the new margin.
        view.setLayoutParams(params);
    }

    /** Shows the text as HTML, so markup and entities such as "&#8195;" (an em space) render. */
    public static void setStyledText(TextView textView, String text) {
        // A null text shows as empty. This two-argument fromHtml exists from API 24.
        textView.setText(Html.fromHtml(text == null ? "" : text, Html.FROM_HTML_MODE_LEGACY));
    }
}
