// Stand-in for XPopup 2.x (com.lxj.xpopup, li-xiaojun), not served by Maven Central.
package com.lxj.xpopup.enums;

/** Where an attached popup sits relative to its atView; without one it sits below. */
public enum PopupPosition {
    /**
     * Only Top exists here; the library also has Left, Right and Bottom.
     */
    Top
}
