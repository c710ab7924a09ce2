/*
 * Provides the launcher for the 机构分享 screen.
 */
package com.bridavo.doctor.ui.mine

import android.app.Activity
import android.content.Intent
import com.bridavo.doctor.common.TitleOnlyActivity

/** 机构分享 (known only by name: its title). */
class QrCodeCardActivity : TitleOnlyActivity("机构分享") {
    companion object {
        fun start(activity: Activity?, isOrg: Boolean) {
            // isOrg travels as a boolean extra under "isOrg"; with a null activity nothing starts.
            activity?.startActivity(Intent(activity, QrCodeCardActivity::class.java).putExtra("isOrg", isOrg))
        }
    }
}
