// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), which is not served by any Maven
// repository here and sits on the native IM SDK. Only the members the app calls.
// There is no server-side conversation list here, so there is nothing to release on destroy.
package com.tencent.qcloud.tim.uikit.modules.conversation;

public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public void destroyConversation() {
    }
}
