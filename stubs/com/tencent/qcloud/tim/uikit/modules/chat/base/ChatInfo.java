// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), which is not served by any Maven
// repository here and sits on the native IM SDK. Only the members the app calls.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private int type;
    private String id;
    private String chatName;

    /** 1 = C2C, 2 = group. */
    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
