/*
 * Maps a person's medical insurance record with Jackson. Each field keeps the backend's key as its
 * name and holds a display string, and the chronic diseases come as a list of name and code pairs.
 */
package com.bridavo.doctor.bean.recipe.medicare

import com.fasterxml.jackson.annotation.JsonProperty

/** The medical insurance record of a person (name, sex, id card, insured state, employer, chronic diseases). */
data class MhsBasicInfoBean(
    @JsonProperty("xm") var xm: String? = "",
    @JsonProperty("xbName") var xbName: String? = "",
    @JsonProperty("sfzhm") var sfzhm: String? = "",
    @JsonProperty("cbzt") var cbzt: String? = "",
    @JsonProperty("rqlbName") var rqlbName: String? = "",
    @JsonProperty("ydbzName") var ydbzName: String? = "",
    @JsonProperty("zfbzName") var zfbzName: String? = "",
    @JsonProperty("dwmc") var dwmc: String? = "",
    @JsonProperty("dwxzmc") var dwxzmc: String? = "",
    @JsonProperty("cbjgmc") var cbjgmc: String? = "",
    @JsonProperty("mzddbz") var mzddbz: String? = "",
    @JsonProperty("mzddsm") var mzddsm: String? = "",
    @JsonProperty("mzdbbz") var mzdbbz: String? = "",
    @JsonProperty("dqsfsm") var dqsfsm: String? = "",
    @JsonProperty("mzdbjbsList") var mzdbjbsList: List<Mzdbjbs>? = emptyList(),
) {
    /**
     * One entry of mzdbjbsList: a disease name and its code, both empty strings by default.
     */
    data class Mzdbjbs(
        @JsonProperty("name") var name: String? = "",
        @JsonProperty("code") var code: String? = "",
    )
}
