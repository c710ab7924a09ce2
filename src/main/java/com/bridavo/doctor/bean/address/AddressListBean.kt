package com.bridavo.doctor.bean.address

import com.fasterxml.jackson.annotation.JsonProperty

/** A shipping address of the doctor. */
data class AddressListBean(
    @JsonProperty("id") var id: Int? = 0,
    @JsonProperty("name") var name: String? = "",
    @JsonProperty("phone") var phone: String? = "",
    @JsonProperty("address") var address: String? = "",
    @JsonProperty("isDefault") var isDefault: Int? = 0,
)
