package com.bridavo.doctor.bean.org

import com.fasterxml.jackson.annotation.JsonProperty

/** Returned when the patient belongs to another organization: the one to switch to and the hint shown. */
data class ShareStatusBean(
    @JsonProperty("organizationCode") var organizationCode: String? = "",
    @JsonProperty("hintString") var hintString: String? = "",
)
