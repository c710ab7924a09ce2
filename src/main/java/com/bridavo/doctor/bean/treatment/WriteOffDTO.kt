/*
 * Carries one verification line, a product and its use count, both as JSON and as a Parcelable
 * between Android components; writeToParcel and createFromParcel must keep the same field order.
 */
package com.bridavo.doctor.bean.treatment

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/** One service product of a verification (write-off) and how many uses it consumes. */
data class WriteOffDTO(
    @JsonProperty("productId") var productId: Int? = 0,
    @JsonProperty("productName") var productName: String? = "",
    @JsonProperty("writeOffNum") var writeOffNum: Int? = 0,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue rather than writeInt lets a null productId survive the trip, and readValue
        // gives it back as Integer or null.
        parcel.writeValue(productId)
        parcel.writeString(productName)
        parcel.writeValue(writeOffNum)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the platform finds the static field it needs to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<WriteOffDTO> {
        private val cl = WriteOffDTO::class.java.classLoader

        override fun createFromParcel(parcel: Parcel): WriteOffDTO = WriteOffDTO(
            parcel.readValue(cl) as Int?,
            parcel.readString(),
            parcel.readValue(cl) as Int?,
        )

        override fun newArray(size: Int): Array<WriteOffDTO?> = arrayOfNulls(size)
    }
}
