/*
 * Holds only the launcher of the patient record screen; the shared title-only activity supplies
 * its body.
 */
package com.bridavo.doctor.ui.patient.record

import android.app.Activity
import android.content.Intent
import com.bridavo.doctor.bean.patient.PatientInfo
import com.bridavo.doctor.common.TitleOnlyActivity

/** One kind of a patient's records ("record_ask", "record_gh", ...), known only by name: its title. */
class PatientRelatedRecordActivity : TitleOnlyActivity("就诊记录") {
    companion object {
        /**
         * type picks the record kind, and patientInfo travels as an extra. A null activity makes
         * this do nothing.
         */
        fun start(activity: Activity?, type: String, patientInfo: PatientInfo?) {
            activity?.startActivity(Intent(activity, PatientRelatedRecordActivity::class.java).putExtra("type", type).putExtra("patientInfo", patientInfo))
        }
    }
}
