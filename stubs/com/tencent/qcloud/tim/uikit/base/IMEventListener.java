// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), which is not served by any Maven
// repository here and sits on the native IM SDK. Only the members the app calls.
package com.tencent.qcloud.tim.uikit.base;

public abstract class IMEventListener {
    public void onForceOffline() {
    }

    public void onUserSigExpired() {
    }
}
