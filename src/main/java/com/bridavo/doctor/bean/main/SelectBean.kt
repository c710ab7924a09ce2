package com.bridavo.doctor.bean.main

/** One option of a choice list: the name shown and the value it stands for. */
data class SelectBean(var name: String? = "", var value: String? = "")
