/*
 * The room management screen; its set-manager button opens RoomSetMangerActivity for the groupId
 * this screen was started with.
 */
package com.bridavo.doctor.ui.consultation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.ext.onClick
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityRoomManageBinding

/** The room's management: its managers. */
class RoomManageActivity : BaseVBActivity<ActivityRoomManageBinding>() {
    companion object {
        fun start(activity: Activity?, groupId: String?, cloudRole: Int?) {
            activity?.startActivity(Intent(activity, RoomManageActivity::class.java).putExtra("groupId", groupId).putExtra("cloudRole", cloudRole))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // groupId is read from the intent on each click, so if the screen was started without it,
        // null is passed on.
        onClick(binding.tvSetManger) { RoomSetMangerActivity.start(this, intent.getStringExtra("groupId")) }
    }
}
