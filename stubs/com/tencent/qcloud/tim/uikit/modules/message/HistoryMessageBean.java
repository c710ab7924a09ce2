// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), which is not served by any Maven
// repository here and sits on the native IM SDK. Only the members the app calls.
// A history message as the app's history API returns it (JSON); public fields so Gson/Jackson fill them.
package com.tencent.qcloud.tim.uikit.modules.message;

public class HistoryMessageBean {
    public MsgBody msgBody;
    /** Seconds since the epoch. */
    public long msgTime;

    public MsgBody getMsgBody() {
        return msgBody;
    }

    public static class MsgBody {
        public MsgContent msgContent;

        public MsgContent getMsgContent() {
            return msgContent;
        }
    }

    public static class MsgContent {
        public String data;

        public String getData() {
            return data;
        }
    }
}
