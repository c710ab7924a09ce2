// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), which is not served by any Maven
// repository here and sits on the native IM SDK. Only the members the app calls: the chat's input
// bar, a text box with a "more" button (its action set by the app) and a send button that hands a
// text message to the chat.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class InputLayout extends LinearLayout {
    /** Takes a message that the input bar sends. */
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    private final EditText inputText;
    private final Button moreButton;
    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        super(context);
        inputText = new EditText(context);
        moreButton = new Button(context);
        moreButton.setText("+");
        Button sendButton = new Button(context);
        sendButton.setText("发送");
        addView(moreButton);
        addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(sendButton);
        sendButton.setOnClickListener(v -> send());
    }

    /** A blank text sends nothing; a sent one leaves the box empty. */
    private void send() {
        String text = inputText.getText().toString().trim();
        if (text.isEmpty() || messageHandler == null) return;
        MessageInfo info = new MessageInfo();
        info.setExtra(text);
        info.setMsgTime(System.currentTimeMillis() / 1000);
        messageHandler.sendMessage(info);
        inputText.setText("");
    }

    public EditText getInputText() {
        return inputText;
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    /** What the "more" button does instead of the kit's panel. */
    public void replaceMoreInput(View.OnClickListener listener) {
        moreButton.setOnClickListener(listener);
    }
}
