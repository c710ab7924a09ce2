/*
 * Holds one processing-fee entry, read from JSON by Jackson property names and passed between
 * Android components as a Parcelable.
 */
package com.bridavo.doctor.bean.recipe

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Example of tip: unitPrice "2", unit "g" and minUnit "50" give "此加工费: 2元/g，最低收费:50g". minCharge
 * is not read by tip, and a null field appears as the text "null".
 */
@Parcelize
data class ProcessMethodBean(
    @JsonProperty("processId")
    var processId: Int? = 0,
    @JsonProperty("name")
    var name: String? = "",
    @JsonProperty("specification")
    var specification: String? = "",
    @JsonProperty("unitPrice")
    var unitPrice: String? = "",
    @JsonProperty("unit")
    var unit: String? = "",
    @JsonProperty("minCharge")
    var minCharge: String? = "",
    @JsonProperty("minUnit")
    var minUnit: String? = "",
    @JsonProperty("countryMedicareCode")
    var countryMedicareCode: String? = "",
    @JsonProperty("provinceMedicareCode")
    var provinceMedicareCode: String? = "",
    @JsonProperty("cityMedicareCode")
    var cityMedicareCode: String? = "",
    @JsonProperty("zfbl")
    var zfbl: String? = "",
    @JsonProperty("isExistent")
    var isExistent: Boolean? = false
) : Parcelable {

    /**
     * 加工费提示信息
     */
    val tip: String
        get() = "此加工费: ${unitPrice}元/${unit}，最低收费:$minUnit$unit"
}
