package com.bridavo.doctor.bean.referral

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Description:创建转诊单成功后的返回内容
 */
data class AddReferralBean(
    @JsonProperty("referralId")
    var referralId: String? = "",//创建转诊单成功后的返回内容转诊单id(HIS端)

    @JsonProperty("trasOrderId")
    var trasOrderId: String? = "",//转诊单id

    @JsonProperty("moid")
    var moid: String? = ""//转诊单id
)
