package com.bridavo.doctor.bean.followup

import app.doctor.core.AppConfig
import com.bridavo.doctor.bean.patient.PatientInfoBean

/** Whom a follow-up plan goes to: the doctor, the organisation, a patient group and its chosen patients. */
data class FollowInfoBean(
    var doctorId: String? = "",
    var orgName: String? = "",
    var orgId: String? = AppConfig.getOrgId(),
    var groupId: String? = "",
    var groupName: String? = "",
    var patientList: MutableList<PatientInfoBean>? = mutableListOf(),
)
