package com.bridavo.doctor.bean.main

import com.fasterxml.jackson.annotation.JsonProperty

/** The customer service page url (a format string). */
data class CustomerServiceUrlBean(
    @JsonProperty("paramValue") var paramValue: String? = "",
)
