package com.bridavo.doctor.bean.cloudgroup

import com.fasterxml.jackson.annotation.JsonProperty

/** A member of a consultation room; addDelete marks the add (1) and remove (2) buttons of the member grid. */
data class GroupMemberBean(
    @JsonProperty("doctorId") var doctorId: String? = "",
    @JsonProperty("doctorName") var doctorName: String? = "",
    @JsonProperty("doctorAvatar") var doctorAvatar: String? = "",
    @JsonProperty("addDelete") var addDelete: Int? = 0,
)
