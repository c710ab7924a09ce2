// TEMP (a10): until patients' TXChatActivity lands in main.
package com.bridavo.doctor.ui.msg

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity

class TXChatActivity : FragmentActivity() {
    companion object {
        fun start(activity: Activity?, orderNo: String?, groupId: String?, isHistory: Boolean) {
            activity?.startActivity(Intent(activity, TXChatActivity::class.java).putExtra("orderNo", orderNo).putExtra("groupId", groupId).putExtra("isHistory", isHistory))
        }
    }
}
