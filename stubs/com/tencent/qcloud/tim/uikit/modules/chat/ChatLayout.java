// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), which is not served by any Maven
// repository here and sits on the native IM SDK. Only the members the app calls: a chat screen of
// a title bar, the message list and the input bar. There is no IM server: what is sent in a chat is
// kept for the process and shown again when the chat is opened.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatLayout extends LinearLayout {
    /** The messages sent in each chat (by chat id). */
    private static final Map<String, List<MessageInfo>> SENT = java.util.Collections.synchronizedMap(new java.util.HashMap<>());
    private TextView titleBar;
    private InputLayout inputLayout;
    private MessageLayout messageLayout;
    private ChatInfo chatInfo;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Builds the title bar, the message list and the input bar. */
    public void initDefault() {
        if (messageLayout != null) return;
        titleBar = new TextView(getContext());
        messageLayout = new MessageLayout(getContext());
        inputLayout = new InputLayout(getContext());
        inputLayout.setMessageHandler(this::sendMessage);
        addView(titleBar);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleBar.setText(chatInfo.getChatName());
        List<MessageInfo> sent = SENT.get(chatInfo.getId());
        if (sent != null) messageLayout.addMessages(sent);
    }

    /** Sends a message in this chat and shows it below the others. */
    public void sendMessage(MessageInfo msg) {
        SENT.computeIfAbsent(chatInfo.getId(), id -> new ArrayList<>()).add(msg);
        messageLayout.addMessages(List.of(msg));
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public View getTitleBar() {
        return titleBar;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }
}
