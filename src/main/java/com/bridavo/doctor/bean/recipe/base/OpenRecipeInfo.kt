/*
 * Carries the target of a new prescription between components as a Parcelable and maps the same
 * three fields with Jackson. The secondary constructor reads source, sourceNo and patientId in the
 * order writeToParcel writes them, and the CREATOR delegates to it, so that order must stay the
 * same in both.
 */
package com.bridavo.doctor.bean.recipe.base

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * What a new prescription is opened for: the patient, and the order it comes from ([source] the
 * kind of order, [sourceNo] its number; both empty for a prescription opened from the patient).
 */
class OpenRecipeInfo(
    @JsonProperty("source") var source: String? = null,
    @JsonProperty("sourceNo") var sourceNo: String? = null,
    @JsonProperty("patientId") var patientId: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(sourceNo)
        parcel.writeString(patientId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OpenRecipeInfo> {
        override fun createFromParcel(parcel: Parcel): OpenRecipeInfo = OpenRecipeInfo(parcel)
        override fun newArray(size: Int): Array<OpenRecipeInfo?> = arrayOfNulls(size)
    }
}
