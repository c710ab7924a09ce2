// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), which is not served by any Maven
// repository here and sits on the native IM SDK. Only the members the app calls.
// The setters are there for the app's converter from HistoryMessageBean to MessageInfo.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    private HistoryMessageBean historyMessageBean;
    private V2TIMMessage timMessage;
    private long msgTime;
    private Object extra;

    public HistoryMessageBean getHistoryMessageBean() {
        return historyMessageBean;
    }

    public void setHistoryMessageBean(HistoryMessageBean historyMessageBean) {
        this.historyMessageBean = historyMessageBean;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    /** Seconds since the epoch. */
    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    /** A text message's text (null for a custom message). */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
