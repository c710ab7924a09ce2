/*
 * Wraps each backend history record in a new MessageInfo, keeping both the record and its time.
 */
package app.doctor.common.ui.chat.util;

import com.tencent.qcloud.tim.uikit.modules.message.HistoryMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/** Turns the backend's history messages into the chat's messages. */
public final class MessageInfoUtil {
    /**
     * Private, as the class offers only static helpers.
     */
    private MessageInfoUtil() {
    }

    /** Keeps the order given; a null list gives an empty one. */
    public static ArrayList<MessageInfo> convertHistoryMessages(List<HistoryMessageBean> history) {
        ArrayList<MessageInfo> messages = new ArrayList<>();
        // A null input yields a new empty list rather than null, so callers can add to or iterate
        // the result directly.
        if (history == null) return messages;
        for (HistoryMessageBean bean : history) {
            MessageInfo info = new MessageInfo();
            info.setHistoryMessageBean(bean);
            info.setMsgTime(bean.msgTime);
            messages.add(info);
        }
        return messages;
    }
}
