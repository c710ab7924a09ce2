// Stand-in for XPopup 2.x (com.lxj.xpopup, li-xiaojun), not served by Maven Central.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/** A confirm popup with an input (id et_input in a bound layout); confirm passes the trimmed text. */
public class InputConfirmPopupView extends ConfirmPopupView {
    OnInputConfirmListener inputConfirmListener;
    public CharSequence inputContent;
    private EditText et_input;

    public InputConfirmPopupView(Context context, int bindLayoutId) {
        super(context, bindLayoutId);
    }

    public void setListener(OnInputConfirmListener inputConfirmListener, OnCancelListener cancelListener) {
        this.inputConfirmListener = inputConfirmListener;
        this.cancelListener = cancelListener;
    }

    public EditText getEditText() {
        return et_input;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        et_input = find("et_input");
        // If a bound layout has no et_input, this stub creates an EditText and inserts it. XPopup
        // only looks up et_input and adds no view of its own.
        if (et_input == null) {
            et_input = new EditText(getContext());
            ((ViewGroup) getPopupImplView()).addView(et_input, 2);
        }
        et_input.setHint(hint);
        if (!TextUtils.isEmpty(inputContent)) {
            et_input.setText(inputContent);
            et_input.setSelection(inputContent.length());
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (popupInfo.autoFocusEditText) et_input.requestFocus();
        if (popupInfo.autoOpenSoftInput) {
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et_input, 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v != tv_confirm) {
            super.onClick(v);
            return;
        }
        if (inputConfirmListener != null) inputConfirmListener.onConfirm(et_input.getText().toString().trim());
        if (popupInfo.autoDismiss) dismiss();
    }
}
