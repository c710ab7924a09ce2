/*
 * A titled screen with no behaviour of its own; start opens it with the room's groupId extra and
 * does nothing when activity is null.
 */
package com.bridavo.doctor.ui.diagnosis

import android.app.Activity
import android.content.Intent
import com.bridavo.doctor.common.TitleOnlyActivity

/** Reporting a room (known only by name: its title). */
class ChatReportActivity : TitleOnlyActivity("投诉") {
    companion object {
        fun start(activity: Activity?, groupId: String?) {
            activity?.startActivity(Intent(activity, ChatReportActivity::class.java).putExtra("groupId", groupId))
        }
    }
}
