package com.bridavo.doctor.bean.msg

/** The data of a registration message. */
data class GuaHaoMsgContent(
    var orderNo: String? = "",
    var patientName: String? = "",
    var visitDate: String? = "",
    var deptName: String? = "",
)
