package com.bridavo.doctor.bean.patient

import com.fasterxml.jackson.annotation.JsonProperty

/** Whether the organization delivers to the home. */
data class OrgIsAddressBean(
    @JsonProperty("isAddress") var isAddress: Int? = 0,
)
