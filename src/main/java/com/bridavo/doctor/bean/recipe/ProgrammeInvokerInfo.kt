/*
 * Identifies an invoked programme by id, type and name, mapped from JSON by Jackson and Parcelable
 * for Android.
 */
package com.bridavo.doctor.bean.recipe

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProgrammeInvokerInfo(
    @JsonProperty("programmeId")
    var programmeId: Int? = 0,
    @JsonProperty("programmeType")
    var programmeType: String? = "",
    @JsonProperty("programmeName")
    var programmeName: String? = ""
) : Parcelable
