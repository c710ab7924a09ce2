/*
 * Holds a doctor's electronic signature along with five nullable integer fields, and Jackson maps
 * each property to the JSON key of the same name.
 */
package com.bridavo.doctor.bean.recipe

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every parameter has a default, so the bean can be built with no arguments. A key missing from
 * the JSON keeps "" or 0, but an explicit null is stored as null.
 */
data class ElectronicSignatureBean(
    @JsonProperty("electronicSignature")
    var electronicSignature: String? = "",
    @JsonProperty("doctorId")
    var doctorId: String? = "",
    @JsonProperty("doctorName")
    var doctorName: String? = "",
    @JsonProperty("authTag")
    var authTag: String? = "",
    @JsonProperty("zhongXiChengYao")
    var zhongXiChengYao: Int? = 0,
    @JsonProperty("zhongYaoKeLi")
    var zhongYaoKeLi: Int? = 0,
    @JsonProperty("zhongYaoYinPian")
    var zhongYaoYinPian: Int? = 0,
    @JsonProperty("fuWuXiangMu")
    var fuWuXiangMu: Int? = 0,
    @JsonProperty("yiYongCaiLiao")
    var yiYongCaiLiao: Int? = 0
)
