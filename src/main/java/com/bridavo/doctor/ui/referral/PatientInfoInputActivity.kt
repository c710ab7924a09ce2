/*
 * Starts the 病历信息 screen with the patient info and the emrId as intent extras.
 */
package com.bridavo.doctor.ui.referral

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.bridavo.doctor.bean.patient.PatientInfo
import com.bridavo.doctor.common.TitleOnlyActivity

/** 病历信息 (known only by name: its title). */
class PatientInfoInputActivity : TitleOnlyActivity("病历信息") {
    companion object {
        fun start(activity: Activity?, patientInfo: PatientInfo?, emrId: String?) {
            // The cast picks the Parcelable overload of putExtra, so a null patientInfo is stored
            // as a null Parcelable extra.
            activity?.startActivity(Intent(activity, PatientInfoInputActivity::class.java)
                .putExtra("patientInfo", patientInfo as Parcelable?).putExtra("emrId", emrId))
        }
    }
}
