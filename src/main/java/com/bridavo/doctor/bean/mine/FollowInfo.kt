/*
 * Jackson-mapped wrapper whose list holds the followed doctors; list is null, not empty, when the
 * field is absent.
 */
package com.bridavo.doctor.bean.mine

import com.fasterxml.jackson.annotation.JsonProperty

/** Doctors the user follows. */
data class FollowInfo(
    @JsonProperty("list") var list: List<FollowBean>? = null,
) {
    /**
     * One doctor entry; totalNum defaults to 0, and organizationLevel stays a raw string as sent.
     */
    data class FollowBean(
        @JsonProperty("doctorHeadImg") var doctorHeadImg: String? = "",
        @JsonProperty("doctorName") var doctorName: String? = "",
        @JsonProperty("doctorLevel") var doctorLevel: String? = "",
        @JsonProperty("totalNum") var totalNum: Int? = 0,
        @JsonProperty("organizationName") var organizationName: String? = "",
        @JsonProperty("organizationLevel") var organizationLevel: String? = "",
    )
}
