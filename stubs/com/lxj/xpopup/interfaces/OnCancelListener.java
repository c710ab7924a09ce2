// Stand-in for XPopup 2.x (com.lxj.xpopup, li-xiaojun), not served by Maven Central.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
