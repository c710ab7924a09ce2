// Stand-in for XPopup 2.x (com.lxj.xpopup, li-xiaojun), not served by Maven Central.
package com.lxj.xpopup.core;

import android.content.Context;

/** A popup whose content sits in the middle of the screen, at most 80% of its width. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
        defaultMaxWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
    }
}
