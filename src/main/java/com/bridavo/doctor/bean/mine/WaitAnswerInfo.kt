/*
 * Holds the price, fee type, parentNo, moid, doctor details and patient info as nullable strings,
 * and passes them between Android components as a Parcelable.
 */
package com.bridavo.doctor.bean.mine

import android.os.Parcel
import android.os.Parcelable

data class WaitAnswerInfo(
    var totalPrice: String? = "",
    var feeTypeFullName: String? = "",
    var parentNo: String? = "",
    var moid: String? = "",
    var doctorName: String? = "",
    var doctorPhoto: String? = "",
    var doctorTitleName: String? = "",
    var patientInfo: String? = ""
) : Parcelable {
    /**
     * Writes the eight strings in constructor order, and createFromParcel reads them back by
     * position, so any change to fields or their order must be made in both places. A null string
     * is written as null and read back as null, not as the empty default.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalPrice)
        parcel.writeString(feeTypeFullName)
        parcel.writeString(parentNo)
        parcel.writeString(moid)
        parcel.writeString(doctorName)
        parcel.writeString(doctorPhoto)
        parcel.writeString(doctorTitleName)
        parcel.writeString(patientInfo)
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WaitAnswerInfo> {
        override fun createFromParcel(parcel: Parcel): WaitAnswerInfo {
            return WaitAnswerInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The framework calls this to allocate arrays when it unmarshals arrays of this type.
         */
        override fun newArray(size: Int): Array<WaitAnswerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
