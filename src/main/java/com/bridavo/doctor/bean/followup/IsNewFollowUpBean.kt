package com.bridavo.doctor.bean.followup

import com.fasterxml.jackson.annotation.JsonProperty

/** Whether a follow-up chat with the patient is new, else its group. */
data class IsNewFollowUpBean(
    @JsonProperty("isNewFollowUp") var isNewFollowUp: Boolean = false,
    @JsonProperty("groupId") var groupId: String? = "",
)
