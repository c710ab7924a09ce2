/*
 * Holds a herbal prescription's usage, read by Jackson and passed between components as a
 * Parcelable. number goes through writeValue so that a null stays null, and the five strings
 * follow it. createFromParcel reads them in the same order straight into the constructor, so any
 * field change must be mirrored in both methods.
 */
package com.bridavo.doctor.bean.recipe

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/** The usage of a herbal prescription. */
data class UsageBean(
    @JsonProperty("number") var number: Int? = 0,
    @JsonProperty("medicineUsage") var medicineUsage: String? = "",
    @JsonProperty("medicineFreq") var medicineFreq: String? = "",
    @JsonProperty("dosage") var dosage: String? = "",
    @JsonProperty("contraindications") var contraindications: String? = "",
    @JsonProperty("medicationTime") var medicationTime: String? = "",
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(number)
        parcel.writeString(medicineUsage)
        parcel.writeString(medicineFreq)
        parcel.writeString(dosage)
        parcel.writeString(contraindications)
        parcel.writeString(medicationTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UsageBean> {
        /**
         * Class loader for readValue, which needs one to resolve the boxed Int it reads back.
         */
        private val cl = UsageBean::class.java.classLoader

        override fun createFromParcel(parcel: Parcel): UsageBean = UsageBean(
            parcel.readValue(cl) as Int?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<UsageBean?> = arrayOfNulls(size)
    }
}
