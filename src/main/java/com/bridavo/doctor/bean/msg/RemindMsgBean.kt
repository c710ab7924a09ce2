package com.bridavo.doctor.bean.msg

/** A consultation reminder. */
data class RemindMsgBean(
    var title: String? = "",
    var content: String? = "",
)
