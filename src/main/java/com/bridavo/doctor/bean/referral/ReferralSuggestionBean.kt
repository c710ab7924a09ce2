package com.bridavo.doctor.bean.referral

import com.fasterxml.jackson.annotation.JsonProperty

/** A referral suggestion; id -1 is "other". */
data class ReferralSuggestionBean(
    @JsonProperty("id") var id: Int? = 0,
    @JsonProperty("suggestion") var suggestion: String? = "",
)
