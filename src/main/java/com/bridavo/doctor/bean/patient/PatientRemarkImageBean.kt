package com.bridavo.doctor.bean.patient

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A picture of a patient's team remark: where it is stored, and the signed address it is shown from. */
@Parcelize
data class PatientRemarkImageBean(
    var sourceAddress: String? = "",
    var signatureUrl: String? = null,
) : Parcelable
