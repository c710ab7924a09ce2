// TEMP (a10): stand-ins of other parts' screens until they land in main.
package com.bridavo.doctor.ui.morder

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity

class MorderDetailActivity : FragmentActivity() {
    companion object Launcher {
        @JvmStatic
        fun launch(activity: Activity?, mid: String?) {
            activity?.startActivity(Intent(activity, MorderDetailActivity::class.java).putExtra("mid", mid))
        }
    }
}
