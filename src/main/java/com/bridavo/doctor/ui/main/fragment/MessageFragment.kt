/*
 * Shows the message tab: three rows open the consultation, registration and drug-delivery lists,
 * and the unread total is recomputed from the organization list. It reloads on resume, on every
 * conversation update and on every organization change. Each result is written to the dot on the
 * consultation row and, through MainActivity, to the tab badge.
 */
package com.bridavo.doctor.ui.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.base.BaseVBFragment
import app.recipe.viewmodel2.OrgViewModel
import com.bridavo.doctor.bean.event.im.ConversationMsgUpdateEvent
import com.bridavo.doctor.bean.event.org.OrgChangeEvent
import com.bridavo.doctor.bean.org.OrgInfoBean
import com.bridavo.doctor.databinding.FragmentMessageBinding
import com.bridavo.doctor.ui.main.MainActivity
import com.bridavo.doctor.ui.msg.DrugsDeliveryActivity
import com.bridavo.doctor.ui.msg.GuaHaoMessageActivity
import com.bridavo.doctor.ui.msg.WenZhenMessageActivity

/**
 * 消息: the message lists (consultations, registrations, drug delivery). The unread messages of
 * the doctor's organizations add up to the badge of the message tab.
 */
class MessageFragment : BaseVBFragment<FragmentMessageBinding>() {

    companion object {
        /** The chat that is open now (its messages count as read). */
        @JvmField
        var currentChatId: String = ""
    }

    private val orgViewModel by viewModels<OrgViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        val binding = getViewBinding()
        binding.llWenZhen.setOnClickListener { open(WenZhenMessageActivity::class.java) }
        binding.llGuaHao.setOnClickListener { open(GuaHaoMessageActivity::class.java) }
        binding.llDrugsDelivery.setOnClickListener { open(DrugsDeliveryActivity::class.java) }
        observeEvent {
            if (it is ConversationMsgUpdateEvent || it is OrgChangeEvent) loadUnread()
        }
    }

    override fun onResume() {
        super.onResume()
        loadUnread()
    }

    private fun open(screen: Class<*>) {
        // Does nothing when the fragment is detached and has no activity.
        activity?.let { it.startActivity(Intent(it, screen)) }
    }

    private fun loadUnread() {
        orgViewModel.getOrgList().observe(viewLifecycleOwner) { list ->
            val total = list?.filterIsInstance<OrgInfoBean>()?.sumOf { it.unReadTotal ?: 0L } ?: 0L
            getViewBinding().dotWenZhen.apply {
                // The dot is hidden at zero, so only a positive total shows a count.
                visibility = if (total > 0) View.VISIBLE else View.GONE
                // The dot gets the total as an Int, while the tab badge receives the full Long.
                setUnReadCount(total.toInt())
            }
            (activity as? MainActivity)?.updateUnreadBadge(total)
        }
    }
}
