/*
 * Opens a group chat's message history in read-only form. start passes the group id in the intent
 * under "KeyGroupId". initData reads it back into a new ChatInfo, and setupChatLayout then applies
 * that ChatInfo to the chat layout, hides its title bar and input area, and installs the custom
 * message renderer.
 */
package com.bridavo.doctor.ui.msg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.example.sodoctor.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.bridavo.doctor.base.BaseActivity;
import com.bridavo.doctor.ui.msg.custom.CustomMessageDraw;
import com.bridavo.doctor.ui.msg.custom.HistoryChatLayout;

/**
 * 历史会话
 */
public class TXHistoryChatActivity extends BaseActivity {

    public static void start(Activity activity, String groupId) {
        Intent intent = new Intent(activity, TXHistoryChatActivity.class);
        intent.putExtra("KeyGroupId", groupId);
        BaseActivity.startIntent(activity, intent);
    }

    @BindView(R.id.chat_layout)
    public HistoryChatLayout chat_layout;

    public ChatInfo chatInfo;

    /**
     * chatInfo must be set first, as initData does, because it is handed to the layout right after
     * the default setup.
     */
    public final void setupChatLayout() {
        chat_layout.initDefault();
        chat_layout.setChatInfo(chatInfo);
        chat_layout.setRoll(2);
        chat_layout.getTitleBar().setVisibility(View.GONE);
        chat_layout.getInputLayout().setVisibility(View.GONE);

        chat_layout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDraw(this));
    }

    @Override
    public void initData() {
        hideSoftInput();
        setTitleText("历史记录");
        String groupId = getIntent().getStringExtra("KeyGroupId");
        chatInfo = new ChatInfo();
        chatInfo.setType(2);
        chatInfo.setId(groupId);
        setupChatLayout();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tx_history_chat;
    }
}
