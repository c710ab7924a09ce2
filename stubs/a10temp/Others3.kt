// TEMP (a10): stand-ins of other parts' screens until they land in main.
package com.bridavo.doctor.ui.msg

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity

class SettlementRecordActivity : FragmentActivity() {
    companion object {
        @JvmStatic
        fun start(mContext: Activity?, seqNo: String?) {
            mContext?.startActivity(Intent(mContext, SettlementRecordActivity::class.java).putExtra("seqNo", seqNo))
        }
    }
}
