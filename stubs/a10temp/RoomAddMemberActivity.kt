// TEMP (a10): until messages' RoomAddMemberActivity lands in main.
package com.bridavo.doctor.ui.consultation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity

class RoomAddMemberActivity : FragmentActivity() {
    companion object {
        fun start(activity: Activity?, groupId: String?, verifyType: Int?, cloudRole: Int?) {
            activity?.startActivity(Intent(activity, RoomAddMemberActivity::class.java).putExtra("groupId", groupId))
        }
    }
}
