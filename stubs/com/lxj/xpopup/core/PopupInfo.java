// Stand-in for XPopup 2.x (com.lxj.xpopup, li-xiaojun), not served by Maven Central.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

/** The options an XPopup.Builder gives a popup. */
public class PopupInfo {
    public boolean dismissOnTouchOutside = true, dismissOnBackPressed = true, hasShadowBg = true;
    public boolean autoDismiss = true, autoOpenSoftInput, autoFocusEditText = true;
    public View atView;
    public PopupPosition popupPosition;
    public int offsetY, maxWidth;
}
