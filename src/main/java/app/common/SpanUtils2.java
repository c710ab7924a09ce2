/*
 * Reports whether an Editable carries any UnderlineSpan by copying it, spans included, into a
 * SpannableString and scanning every span over the full length.
 */
package app.common;

import android.text.Editable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;

/**
 * 判断文字或者段落是否有下划线
 */
public class SpanUtils2 {

    /**
     * 判断是否有下划线
     */
    public static boolean hasUnderlineSpan(Editable editable) {
        // 创建一个SpannableString对象
        SpannableString spannableString = new SpannableString(editable);

        // 遍历所有的span
        Object[] spans = spannableString.getSpans(0, spannableString.length(), Object.class);
        if (spans != null) {
            // instanceof also counts subclasses of UnderlineSpan, and the loop stops at the first
            // match.
            for (Object span : spans) {
                // 检查是否为UnderlineSpan
                if (span instanceof UnderlineSpan) {
                    return true;
                }
            }
        }
        return false;
    }
}
