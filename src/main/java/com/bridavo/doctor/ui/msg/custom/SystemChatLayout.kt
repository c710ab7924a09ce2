/*
 * Turns ChatLayout into a paged view of messages loaded from outside. load uses the loading flag
 * so that only one request runs at a time. onLoad is the hook subclasses replace, and
 * addHistoryDataMessages is the call that clears the flag. An onLoad override must therefore
 * always end with addHistoryDataMessages, even on failure or when no pages remain, or no later
 * page is ever requested.
 */
package com.bridavo.doctor.ui.msg.custom

import android.content.Context
import android.util.AttributeSet
import app.doctor.common.ui.chat.listener.OnLoadCustomMsgListener
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

/**
 * A chat whose messages come from the app's backend through [OnLoadCustomMsgListener]: the newest
 * page when the chat is set, an older page each time the list is scrolled to its top. One load at
 * a time; [addHistoryDataMessages] ends it.
 */
open class SystemChatLayout(context: Context, attrs: AttributeSet?) : ChatLayout(context, attrs) {

    private var loadListener: OnLoadCustomMsgListener? = null
    /**
     * Set by load and cleared by addHistoryDataMessages, or by onLoad when no listener is set.
     */
    private var loading = false

    /** Which chat this is (2 group history, 3 system messages). */
    private var roll = 0

    fun setOnLoadCustomMsgListener(listener: OnLoadCustomMsgListener?) {
        loadListener = listener
    }

    fun setRoll(roll: Int) {
        this.roll = roll
    }

    override fun setChatInfo(chatInfo: ChatInfo) {
        super.setChatInfo(chatInfo)
        // Passes the first message shown, or null for an empty list, which HistoryChatLayout
        // treats as a fresh start.
        messageLayout.setOnTopReached { load(messageLayout.messages.firstOrNull()) }
        load(null)
    }

    protected fun load(oldest: MessageInfo?) {
        if (loading) return
        loading = true
        onLoad(oldest)
    }

    protected open fun onLoad(oldest: MessageInfo?) {
        // With no listener nothing would call back, so the flag is cleared here; a listener must
        // call addHistoryDataMessages itself.
        loadListener?.onLoadMessages(oldest) ?: run { loading = false }
    }

    /** The page loaded (oldest first), or null when there is none; shown above what is there. */
    fun addHistoryDataMessages(messages: List<MessageInfo>?) {
        loading = false
        // An empty or null page only clears the flag.
        if (!messages.isNullOrEmpty()) messageLayout.addOlderMessages(messages)
    }
}
