// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the real SDK does its work in native code and
// needs Tencent's IM servers, so it cannot run here. Local stand-in: calls succeed at once and call back;
// no messages arrive from a server. Only the members the app calls.
package com.tencent.imsdk;

public class TIMConversation {
    private final String peer;
    private long unreadMessageNum;

    TIMConversation(String peer) {
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * Always 0 in this stub, since nothing ever raises the count, whereas the real SDK reports the
     * conversation's unread messages.
     */
    public long getUnreadMessageNum() {
        return unreadMessageNum;
    }

    /** Marks the whole conversation read (lastReadMsg null = all) and reports success. */
    public void setReadMessage(TIMMessage lastReadMsg, TIMCallBack callback) {
        unreadMessageNum = 0;
        if (callback != null) callback.onSuccess();
    }
}
