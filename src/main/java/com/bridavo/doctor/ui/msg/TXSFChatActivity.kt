/*
 * Provides the launcher for the follow-up chat screen.
 */
package com.bridavo.doctor.ui.msg

import android.app.Activity
import android.content.Intent
import com.bridavo.doctor.common.TitleOnlyActivity

/** A follow-up chat with a patient (known only by name: its title); [chatType] 0 new, 1 existing. */
class TXSFChatActivity : TitleOnlyActivity("随访交流") {
    companion object {
        fun start(activity: Activity?, chatType: Int, chatId: String?, patientId: Long) {
            // chatType, chatId and patientId travel as extras under their own names, with
            // patientId as a Long; a null activity starts nothing.
            activity?.startActivity(Intent(activity, TXSFChatActivity::class.java).putExtra("chatType", chatType)
                .putExtra("chatId", chatId).putExtra("patientId", patientId))
        }
    }
}
