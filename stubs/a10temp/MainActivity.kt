// TEMP (a10): until main-cycle's MainActivity lands in main.
package com.bridavo.doctor.ui.main

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity

class MainActivity : FragmentActivity() {
    companion object {
        fun start(activity: Activity?, position: Int = 0, requestCode: Int = 0) {
            activity?.startActivity(Intent(activity, MainActivity::class.java).putExtra("select_position", position))
        }
    }
}
