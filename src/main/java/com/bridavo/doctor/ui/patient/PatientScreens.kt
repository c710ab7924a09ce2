/*
 * Holds only the launcher of the team-remark screen, whose body is the shared title-only activity.
 */
package com.bridavo.doctor.ui.patient

import android.app.Activity
import android.content.Intent
import com.bridavo.doctor.bean.patient.PatientRemarkImageBean
import com.bridavo.doctor.common.TitleOnlyActivity

/** Editing a patient's team remark (known only by name: its title). */
class PatientAddRemarkActivity : TitleOnlyActivity("团队备注") {
    companion object {
        fun start(activity: Activity?, userId: String?, patientId: String?, remark: String?, description: String?, images: Array<PatientRemarkImageBean>?) {
            // Every argument may be null. They travel as extras under the keys userId, patientId,
            // remark, description and images, for the opened screen to read.
            activity?.startActivity(Intent(activity, PatientAddRemarkActivity::class.java).putExtra("userId", userId).putExtra("patientId", patientId)
                .putExtra("remark", remark).putExtra("description", description).putExtra("images", images))
        }
    }
}
