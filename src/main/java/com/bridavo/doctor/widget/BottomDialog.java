/*
 * Places a dialog's content at the bottom of the screen, as wide as the screen and as tall as its
 * content.
 */
package com.bridavo.doctor.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog that spans the width of the screen at its bottom; its content is set by the caller.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
        // This must run before any content is set, because a window feature can't be requested
        // afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only this overload applies the bottom placement; content given as a View keeps the
        // default layout.
        super.setContentView(layoutResID);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
