/*
 * Holds only the launcher of the group choice screen; the screen itself is the shared title-only
 * activity.
 */
package com.bridavo.doctor.ui.patient.group

import android.app.Activity
import android.content.Intent
import com.bridavo.doctor.common.TitleOnlyActivity

/** Choosing a patient's groups (known only by name: its title). */
class SelectGroupActivity : TitleOnlyActivity("选择分组") {
    companion object {
        /**
         * The groups already held go in as a String array under groupIds. Either id may be null.
         */
        fun start(activity: Activity?, patientId: String?, userId: String?, groupIds: Array<String>?) {
            activity?.startActivity(Intent(activity, SelectGroupActivity::class.java).putExtra("patientId", patientId)
                .putExtra("userId", userId).putExtra("groupIds", groupIds))
        }
    }
}
