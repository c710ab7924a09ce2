/*
 * Provides the launcher for the medical assistant conversation screen.
 */
package com.bridavo.doctor.ui.medicalassistant

import android.app.Activity
import android.content.Intent
import com.bridavo.doctor.common.TitleOnlyActivity

/** A medical assistant's conversations, their start after log-in (known only by name: its title). */
class AssistantConversationActivity : TitleOnlyActivity("医助会话") {
    companion object {
        fun start(activity: Activity?, doctorType: String?) {
            // doctorType travels as a string extra under "doctorType"; a null activity starts
            // nothing.
            activity?.startActivity(Intent(activity, AssistantConversationActivity::class.java).putExtra("doctorType", doctorType))
        }
    }
}
