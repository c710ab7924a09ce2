/*
 * A data model for a JSON record with twenty fields, all stored as text. Jackson maps each field
 * to the JSON key named in its @JsonProperty annotation, which matches the Kotlin name. Every
 * field defaults to an empty string but is typed nullable, so readers must still handle null.
 */
package com.bridavo.doctor.bean.recipe.medicare

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Being a data class, equals, hashCode and copy cover all twenty properties.
 */
data class MhsListBean(
    @JsonProperty("hilistCode")
    var hilistCode: String? = "",
    @JsonProperty("sl")
    var sl: String? = "",
    @JsonProperty("jbbm")
    var jbbm: String? = "",
    @JsonProperty("fixmedinsCode")
    var fixmedinsCode: String? = "",
    @JsonProperty("yymc")
    var yymc: String? = "",
    @JsonProperty("ylxmbm")
    var ylxmbm: String? = "",
    @JsonProperty("zxbzsl")
    var zxbzsl: String? = "",
    @JsonProperty("yltclb")
    var yltclb: String? = "",
    @JsonProperty("spm")
    var spm: String? = "",
    @JsonProperty("yybm")
    var yybm: String? = "",
    @JsonProperty("jsrq")
    var jsrq: String? = "",
    @JsonProperty("jsdd")
    var jsdd: String? = "",
    @JsonProperty("ylxmmc")
    var ylxmmc: String? = "",
    @JsonProperty("jxm")
    var jxm: String? = "",
    @JsonProperty("zje")
    var zje: String? = "",
    @JsonProperty("jbmc")
    var jbmc: String? = "",
    @JsonProperty("payLoc")
    var payLoc: String? = "",
    @JsonProperty("dj")
    var dj: String? = "",
    @JsonProperty("gg")
    var gg: String? = "",
    @JsonProperty("jyxqInfo")
    var jyxqInfo: String? = "",
)
