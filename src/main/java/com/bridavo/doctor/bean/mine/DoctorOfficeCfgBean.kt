package com.bridavo.doctor.bean.mine

import com.fasterxml.jackson.annotation.JsonProperty

/** The consultation settings of the doctor. */
data class DoctorOfficeCfgBean(
    @JsonProperty("officeStatus") var officeStatus: Int? = 0,
    @JsonProperty("askPrice") var askPrice: String? = "",
)
