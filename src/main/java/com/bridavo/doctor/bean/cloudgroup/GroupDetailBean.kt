package com.bridavo.doctor.bean.cloudgroup

import com.fasterxml.jackson.annotation.JsonProperty

/** Details of a consultation room. */
data class GroupDetailBean(
    @JsonProperty("groupId") var groupId: String? = "",
    @JsonProperty("groupName") var groupName: String? = "",
    @JsonProperty("imGroupIntroduction") var imGroupIntroduction: String? = "",
    @JsonProperty("imGroupFaceUrl") var imGroupFaceUrl: String? = "",
    @JsonProperty("qrCode") var qrCode: String? = "",
    @JsonProperty("verifyType") var verifyType: Int? = 0,
    @JsonProperty("verifyTypeName") var verifyTypeName: String? = "",
    @JsonProperty("cloudRole") var cloudRole: Int? = 0,
    @JsonProperty("isInto") var isInto: Int? = 0,
    @JsonProperty("imGroupNotification") var imGroupNotification: String? = "",
    @JsonProperty("createTime") var createTime: String? = "",
    @JsonProperty("systemIsTop") var systemIsTop: Int? = 0,
    @JsonProperty("isTop") var isTop: Int? = 0,
    @JsonProperty("count") var count: Int? = 0,
    @JsonProperty("memberList") var memberList: MutableList<GroupMemberBean>? = mutableListOf(),
)
