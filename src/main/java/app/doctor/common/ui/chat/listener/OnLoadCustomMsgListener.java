/*
 * Hands message loading to the implementer, which returns nothing and delivers the page by its own
 * route.
 */
package app.doctor.common.ui.chat.listener;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/** Loads a chat's messages from the app's backend: null for the newest page, else the page older than [info]. */
public interface OnLoadCustomMsgListener {
    void onLoadMessages(MessageInfo info);
}
