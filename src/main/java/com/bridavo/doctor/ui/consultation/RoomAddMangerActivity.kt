/*
 * Starts the add-manager screen for a room and passes its extras; onCreate only sets the screen's
 * layout.
 */
package com.bridavo.doctor.ui.consultation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bridavo.doctor.bean.cloudgroup.MemberListBean
import com.bridavo.doctor.common.BaseActivity
import com.example.sodoctor.R

/** Adding managers to a consultation room: its layout and title. */
class RoomAddMangerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_add_manger)
    }

    companion object {
        fun start(activity: Activity?, groupId: String?, managers: Array<MemberListBean>) {
            // Only the number of managers travels in the intent, under managerCount, next to
            // groupId; a null activity makes start do nothing.
            activity?.startActivity(Intent(activity, RoomAddMangerActivity::class.java).putExtra("groupId", groupId)
                .putExtra("managerCount", managers.size))
        }
    }
}
