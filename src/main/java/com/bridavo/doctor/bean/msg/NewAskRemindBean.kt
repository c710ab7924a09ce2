package com.bridavo.doctor.bean.msg

/** The data of a consultation reminder message. */
data class NewAskRemindBean(
    var orderNo: String? = "",
    var patientName: String? = "",
    var content: String? = "",
)
