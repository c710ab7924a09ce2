package com.bridavo.doctor.bean.org

import com.fasterxml.jackson.annotation.JsonProperty

/** Returned when the patient belongs to another organization: the one to switch to and the hint shown. */
data class ShareStatusBean(
    @JsonProperty("organizationCode") var organizationCode: String? = "",
    @JsonProperty("hintString") var hintString: String? = "",
    /** 0, 1: the doctor may switch to it; 2: it turned the doctor switch off; 3: it ended the cooperation. */
    @JsonProperty("cooperateStatus") var cooperateStatus: String? = null,
)
