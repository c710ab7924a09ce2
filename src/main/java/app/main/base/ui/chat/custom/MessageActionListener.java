/*
 * The chat screen implements this, and the custom message cards call back through it when tapped.
 */
package app.main.base.ui.chat.custom;

import com.bridavo.doctor.bean.msg.CommentMsgInfo;

/** What the chat screen does when a custom message card is tapped. */
public interface MessageActionListener {
    void openComment(CommentMsgInfo commentMsgInfo);

    void loadHistoryMessage();

    void openUseDrug(String id);
}
