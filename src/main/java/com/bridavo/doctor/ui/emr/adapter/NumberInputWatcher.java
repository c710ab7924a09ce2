/*
 * Limits an EMR input box to decimal values no greater than 1000, with at most four digits after
 * the point, and stores accepted text in the bound item. afterTextChanged either accepts the text
 * through bean.setValue or rewrites the box with ViewClickUtils.setTextSilently and moves the
 * cursor to the end. Rejected edits lose their last character, and integers with a leading zero
 * are normalised.
 */
package com.bridavo.doctor.ui.emr.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.ext.ViewClickUtils;
import app.common.ToastHelper;
import com.bridavo.doctor.bean.emr.EmrTemplateItemBean;

import kotlin.text.StringsKt;

public final class NumberInputWatcher implements TextWatcher {
    public final EditText editText;
    public final EmrTemplateItemBean bean;

    public NumberInputWatcher(EditText editText, EmrTemplateItemBean bean) {
        this.editText = editText;
        this.bean = bean;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String newStr = String.valueOf(s);
        // A lone "." or space is cleared instead of being checked or stored.
        if (".".equals(newStr) || " ".equals(newStr)) {
            ViewClickUtils.setTextSilently(editText, "");
            return;
        }
        // The else branch handles only text that starts with "0", is longer than one character and
        // has no point; for example, "05" becomes "5".
        if (newStr.contains(".") || !StringsKt.startsWith(newStr, "0", false) || newStr.length() <= 1) {
            int pointIndex = -1;
            char[] chars = newStr.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                if (chars[i] == '.') {
                    pointIndex = i;
                    break;
                }
            }
            // Without a point, pointIndex is -1, so five or more digits are trimmed ("12345"
            // becomes "1234"). With one, "12.3456" gives 7 - 2 = 5 and passes, while "12.34567"
            // gives 6 and is trimmed.
            if ((newStr.length() - (pointIndex)) > 5) {//小数点后最多四位
                // Rejected text loses its last character.
                ViewClickUtils.setTextSilently(editText, newStr.substring(0, newStr.length() - 1));
                editText.setSelection(editText.getText().length()); //设置光标最后
                return;
            }

            // Example: "1000.5" parses to above 1000 and is cut to "1000.".
            Number number = StringsKt.toDoubleOrNull(newStr);
            // The toast is shown after the text has already been trimmed.
            if (number != null && number.doubleValue() > 1000) {//大于 1000
                ViewClickUtils.setTextSilently(editText, newStr.substring(0, newStr.length() - 1));
                editText.setSelection(editText.getText().length()); //设置光标最后
                // The placeholder "&#8195;" is removed from the name before it is shown.
                ToastHelper.showToast(StringsKt.replace("请输入正确的" + bean.getName(), "&#8195;", "", false));
                return;
            }
            // Only text that passes both checks reaches the bean.
            bean.setValue(newStr);
        } else {
            //去掉开头的0
            ViewClickUtils.setTextSilently(editText, String.valueOf(Integer.parseInt(newStr)));
            editText.setSelection(editText.getText().length()); //设置光标最后
        }
    }
}
