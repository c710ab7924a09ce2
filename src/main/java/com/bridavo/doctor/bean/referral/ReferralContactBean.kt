package com.bridavo.doctor.bean.referral

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Description:获取默认联系人和地址的返回内容
 */
data class ReferralContactBean(
    @JsonProperty("id")
    var id: Int? = 0,//channel id

    @JsonProperty("orgId")
    var orgId: Int? = 0,//机构id

    @JsonProperty("name1")
    var name1: String? = "",//默认联系人

    @JsonProperty("phone1")
    var phone1: String? = "",//默认手机号

    @JsonProperty("name2")
    var name2: String? = "",//默认联系地址

    @JsonProperty("phone2")
    var phone2: String? = ""//默认电话
)
