/*
 * Sets up the Tencent IM ChatLayout for one group. It runs the default setup, hides the title bar,
 * installs a custom message drawer that reports actions back here, places a single history card at
 * the top, and sets the group's ChatInfo. The input's more button toggles a panel holding
 * CommonPhraseFragment; choosing a phrase fills the input text and closes the panel.
 * loadHistoryMessage, reached through MessageActionListener, opens the history screen for the same
 * group.
 */
package com.bridavo.doctor.ui.msg

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.main.base.ui.chat.custom.MessageActionListener
import com.bridavo.doctor.bean.msg.CommentMsgInfo
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityTxChatBinding
import com.bridavo.doctor.ui.commonphrase.CommonPhraseFragment
import com.bridavo.doctor.ui.msg.custom.CustomMessageDraw
import com.example.sodoctor.R
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.message.HistoryMessageBean
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

/** The consultation's group chat: its messages, an input that sends through the IM, and the common phrases. */
class TXChatActivity : BaseVBActivity<ActivityTxChatBinding>(), MessageActionListener {
    companion object {
        fun start(activity: Activity?, orderNo: String?, groupId: String?, isHistory: Boolean) {
            activity?.startActivity(Intent(activity, TXChatActivity::class.java)
                .putExtra("orderNo", orderNo).putExtra("groupId", groupId).putExtra("isHistory", isHistory))
        }
    }

    /**
     * Read lazily from the intent and shared by the ChatInfo and the history launch.
     */
    private val groupId by lazy { intent.getStringExtra("groupId") }
    private val phraseFragment by lazy { CommonPhraseFragment.newInstance(false) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.chatLayout.run {
            initDefault()
            titleBar.visibility = View.GONE
            // The drawer gets this activity as its listener, so actions on custom messages land in
            // the overrides below.
            messageLayout.setOnCustomMessageDrawListener(CustomMessageDraw(this@TXChatActivity).apply { setListener(this@TXChatActivity) })
            // the group's earlier messages are behind the history card at the top
            messageLayout.addOlderMessages(listOf(MessageInfo().apply { historyMessageBean = card("load_history_msg") }))
            chatInfo = ChatInfo().apply {
                setType(2)
                id = groupId
            }
            // The panel's current visibility decides: a hidden panel opens, a shown one closes.
            inputLayout.replaceMoreInput { showPhrases(!binding.flPhrase.isVisible) }
        }
        phraseFragment.setContentClickListener {
            binding.chatLayout.inputLayout.inputText.setText(it.content)
            showPhrases(false)
        }
    }

    private fun showPhrases(show: Boolean) {
        // The fragment is added only on the first show. Later toggles change only the container's
        // visibility, so the fragment stays attached while hidden.
        if (show && !phraseFragment.isAdded) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_phrase, phraseFragment).commit()
        }
        binding.flPhrase.isVisible = show
    }

    private fun card(cmd: String) = HistoryMessageBean().apply {
        // The cmd value is inserted into the JSON text unescaped, giving
        // {"cmd":"load_history_msg"} for the card above, so it must not contain quotes.
        msgBody = HistoryMessageBean.MsgBody().apply { msgContent = HistoryMessageBean.MsgContent().apply { data = "{\"cmd\":\"$cmd\"}" } }
    }

    /**
     * Opens the history screen for this same group id.
     */
    override fun loadHistoryMessage() = TXHistoryChatActivity.start(this, groupId)

    override fun openComment(commentMsgInfo: CommentMsgInfo) {}

    override fun openUseDrug(id: String) {}
}
