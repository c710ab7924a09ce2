/*
 * Jackson-mapped settlement history of one patient. It holds two HisInfo records, and each record
 * pairs a list of disease codes with a list of dated entries.
 */
package com.bridavo.doctor.bean.ask

import com.fasterxml.jackson.annotation.JsonProperty

/** Medical insurance settlement history of a patient: chronic/special disease and ordinary outpatient records. */
data class IccPerHisInfoBean(
    @JsonProperty("mzmtbHisInfo") var mzmtbHisInfo: HisInfo? = null,
    @JsonProperty("ptmzHisInfo") var ptmzHisInfo: HisInfo? = null,
) {
    /**
     * Pairs one history's disease codes (Dssick) with its dated records (Dsinfo); both lists start
     * out empty.
     */
    data class HisInfo(
        @JsonProperty("dssick") var dssick: List<Dssick>? = emptyList(),
        @JsonProperty("dsinfo") var dsinfo: List<Dsinfo>? = emptyList(),
    )

    data class Dssick(
        @JsonProperty("name") var name: String? = "",
        @JsonProperty("code") var code: String? = "",
    )

    /**
     * Like Dssick, but adds time, which is kept as a plain string.
     */
    data class Dsinfo(
        @JsonProperty("name") var name: String? = "",
        @JsonProperty("code") var code: String? = "",
        @JsonProperty("time") var time: String? = "",
    )
}
