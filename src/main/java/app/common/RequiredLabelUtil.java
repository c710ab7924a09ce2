/*
 * Formats the labels of required form fields.
 */
package app.common;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Labels of required fields: a red "*" before the name, a full-width colon after it.
 */
public final class RequiredLabelUtil {

    private RequiredLabelUtil() {
    }

    public static void setRequiredLabel(TextView textView, String name) {
        SpannableString text = new SpannableString("*" + (name == null ? "" : name) + "：");
        // The span covers index 0 only, the asterisk, so the name keeps the view's colour. A null
        // name gives "*：".
        text.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }
}
