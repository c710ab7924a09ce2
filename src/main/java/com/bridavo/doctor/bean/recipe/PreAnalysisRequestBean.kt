/*
 * Carries six nullable strings across Android component boundaries as a Parcelable: writeToParcel
 * flattens them in declaration order, and the nested Creator rebuilds the object by reading them
 * back in that same order.
 */
package com.bridavo.doctor.bean.recipe

import android.os.Parcel
import android.os.Parcelable

data class PreAnalysisRequestBean(
    var longDoctorAdvice: String? = "",
    var bearStatus: String? = "",
    var typeOfInsurance: String? = "",
    var insuredType: String? = "",
    var populationCategory: String? = "",
    var mdtrtId: String? = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreAnalysisRequestBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the read order in createFromParcel, or values land in the wrong
     * properties.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(longDoctorAdvice)
        out.writeString(bearStatus)
        out.writeString(typeOfInsurance)
        out.writeString(insuredType)
        out.writeString(populationCategory)
        out.writeString(mdtrtId)
    }

    class Creator : Parcelable.Creator<PreAnalysisRequestBean> {
        override fun createFromParcel(parcel: Parcel): PreAnalysisRequestBean {
            // Positional reads map to constructor parameters in order, and null strings survive
            // because every property is nullable.
            return PreAnalysisRequestBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PreAnalysisRequestBean?> {
            return arrayOfNulls(size)
        }
    }
}
