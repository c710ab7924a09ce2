// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), which is not served by any Maven
// repository here and sits on the native IM SDK. Only the members the app calls: a chat screen of
// a title bar, the message list and the input bar.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

public class ChatLayout extends LinearLayout {
    private TextView titleBar;
    private EditText inputLayout;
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
        inputLayout = new EditText(getContext());
        addView(titleBar);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleBar.setText(chatInfo.getChatName());
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public View getTitleBar() {
        return titleBar;
    }

    public View getInputLayout() {
        return inputLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }
}
