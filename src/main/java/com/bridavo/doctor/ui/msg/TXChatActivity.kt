package com.bridavo.doctor.ui.msg

import android.app.Activity
import com.bridavo.doctor.ui.followup.TitledPageActivity

/** The consultation room's chat. */
class TXChatActivity : TitledPageActivity("问诊室") {
    companion object {
        fun start(activity: Activity?, orderNo: String?, groupId: String?, isHistory: Boolean) =
            open(activity, TXChatActivity::class.java, "orderNo" to orderNo, "groupId" to groupId, "isHistory" to isHistory)
    }
}
