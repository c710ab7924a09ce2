/*
 * Shows the system-message conversation, whose history is fetched page by page from the server
 * instead of from the chat SDK. The chat layout calls onLoadMessages, which forwards to
 * loadHistory. loadHistory picks the page from the message it is given, requests it and hands the
 * converted messages back to the layout. Opening the screen also publishes the chat id through
 * MessageFragment.currentChatId, clears it in onDestroy, and marks the C2C conversation read,
 * posting an unread-refresh event once that succeeds.
 */
package com.bridavo.doctor.ui.msg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.example.sodoctor.R;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.HistoryMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.bridavo.doctor.base.BaseActivity;
import com.bridavo.doctor.base.BaseResponse;
import com.bridavo.doctor.bean.event.ConversationTypeBean;
import com.bridavo.doctor.bean.event.im.ConversationRefreshUnreadEvent;
import com.bridavo.doctor.ui.main.fragment.MessageFragment;
import com.bridavo.doctor.ui.msg.custom.CustomMessageDraw;
import com.bridavo.doctor.ui.msg.custom.SystemChatLayout;

import app.data.PageData;
import app.http.ApiCallback;
import app.api.WebhookApiFactory;
import app.doctor.common.ui.chat.listener.OnLoadCustomMsgListener;
import app.doctor.common.ui.chat.util.MessageInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 系统消息
 */
public class TXSystemChatActivity extends BaseActivity implements OnLoadCustomMsgListener {

    public static void start(Activity activity) {
        BaseActivity.startIntent(activity, new Intent(activity, TXSystemChatActivity.class));
    }

    @BindView(R.id.chat_layout)
    public SystemChatLayout chat_layout;

    public ChatInfo chatInfo;
    public int pageNo = 1;

    /**
     * A null info means the first load and resets to page 1. Any other info is a request for older
     * messages and advances one page. Every path ends in one addHistoryDataMessages call, with
     * null when there is nothing to add.
     */
    public final void loadHistory(MessageInfo info) {
        // Once the last page has been seen, later calls skip the request.
        if (noMoreData) {
            chat_layout.addHistoryDataMessages(null);
            return;
        }

        if (info == null) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        final Map<String, Object> params = new HashMap<>();
        params.put("userID", "administrator");
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);

        WebhookApiFactory.getService().getHistoryMessages(params)
                .enqueue(new ApiCallback<PageData<HistoryMessageBean>>(getLifecycle()) {
                    @Override
                    public void onResult(BaseResponse<PageData<HistoryMessageBean>> response) {
                        // On failure the page step is undone, so the next scroll asks for the same
                        // page again.
                        if (response == null) {
                            if (pageNo > 1)
                                pageNo--;
                            chat_layout.addHistoryDataMessages(null);
                            return;
                        }

                        PageData<HistoryMessageBean> pageData = response.getData();
                        // This is set from the page the server returns. For example, page 3 of 3
                        // gives true, so the following call stops before making a request.
                        noMoreData = pageData.getPageNo() >= pageData.getTotalPage();
                        ArrayList<MessageInfo> srcMessageList = MessageInfoUtil.convertHistoryMessages(pageData.getList());
                        chat_layout.addHistoryDataMessages(srcMessageList);

                    }
                });
    }

    public boolean noMoreData;

    @Override
    public void onLoadMessages(MessageInfo info) {
        loadHistory(info);
    }

    @Override
    public void initData() {
        hideSoftInput();
        chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId("administrator");
        chatInfo.setChatName("系统消息");
        chat_layout.initDefault();
        // Registering this activity is what routes the layout's history loads to loadHistory.
        chat_layout.setOnLoadCustomMsgListener(this);
        chat_layout.getTitleBar().setVisibility(View.GONE);
        chat_layout.getInputLayout().setVisibility(View.GONE);
        chat_layout.setChatInfo(chatInfo);
        chat_layout.setRoll(3);

        MessageFragment.currentChatId = chatInfo.getId();

        setTitleText("系统消息");
        CustomMessageDraw draw = new CustomMessageDraw(this);
        chat_layout.getMessageLayout().setOnCustomMessageDrawListener(draw);

        TIMConversation timConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, chatInfo.getId());
        timConversation.setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess() {
                // Posted only after the SDK confirms the read mark. onError is empty, so no event
                // is posted on failure.
                org.greenrobot.eventbus.EventBus.getDefault()
                        .post(new ConversationRefreshUnreadEvent(new ConversationTypeBean(TIMConversationType.C2C, chatInfo.getId())));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageFragment.currentChatId = "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_tx_local_chat;
    }
}
