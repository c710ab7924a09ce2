package com.bridavo.doctor.viewmodel

import app.base.BaseViewModel
import app.base.doctorApi

/** A patient's profile and the doctor's patient groups. */
class PatientViewModel : BaseViewModel() {

    /** Emits the PatientInfo of the patient, or null after a failure. */
    fun getPatientInfo(patientId: String?) = request { doctorApi.getPatientDetail(patientId) }

    /** Emits the list of FollowPatientGroupListBean of the organisation, or null after a failure. */
    fun fetchGroups(orgId: String?) = request { doctorApi.getPatientGroupList(orgId) }
}
