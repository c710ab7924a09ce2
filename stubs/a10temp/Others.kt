// TEMP (a10): stand-ins of other parts' screens and adapters until they land in main.
package com.bridavo.doctor.ui.emr

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity

class EmrDetailActivity : FragmentActivity() {
    companion object {
        @JvmStatic
        fun start(from: Activity?, mid: String? = "", emrId: String? = "", sourceNo: String? = "") =
            launch(from, mid, emrId, sourceNo, false)

        fun launch(from: Activity?, mid: String? = "", emrId: String? = "", sourceNo: String? = "", isReused: Boolean? = false) {
            from?.startActivity(Intent(from, EmrDetailActivity::class.java).putExtra("emrid", emrId).putExtra("sourceNo", sourceNo).putExtra("isReused", isReused))
        }
    }
}

class EmrForAskActivity : FragmentActivity() {
    companion object {
        fun start(activity: Activity?, sourceNo: String?) {
            activity?.startActivity(Intent(activity, EmrForAskActivity::class.java).putExtra("sourceNo", sourceNo))
        }
    }
}
