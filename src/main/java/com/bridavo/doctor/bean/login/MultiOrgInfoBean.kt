/*
 * Holds one organization entry of a doctor's login data (ids, token, status codes and organization
 * details), mapped from JSON by Jackson and sent between Android components through Parcel.
 * Strings are written directly, while each nullable Int is written as a presence flag followed by
 * its value, and createFromParcel reads them back in the same order. Any change to field order or
 * flag layout must be made on both sides, or later fields are read from the wrong positions.
 */
package com.bridavo.doctor.bean.login

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class MultiOrgInfoBean constructor(
    @JsonProperty("doctorType") var doctorType: String? = "",
    @JsonProperty("doctorId") var doctorId: String? = "",
    @JsonProperty("token") var token: String? = "",
    @JsonProperty("authTag") var authTag: Int? = 0,
    @JsonProperty("officeStatus") var officeStatus: Int? = 0,
    @JsonProperty("busiType") var busiType: Int? = 0,
    @JsonProperty("organizationId") var organizationId: Int? = 0,
    @JsonProperty("organizationCode") var organizationCode: String? = "",
    @JsonProperty("organizationName") var organizationName: String? = "",
    @JsonProperty("logoImage") var logoImage: String? = "",
) : Parcelable {

    /**
     * Writes three strings, then four flag-prefixed ints, then three strings; e.g. authTag 5
     * becomes the pair 1,5 and a null officeStatus becomes a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(doctorType)
        parcel.writeString(doctorId)
        parcel.writeString(token)
        // The flag lets a null survive the round trip, since writeInt takes only a non-null Int.
        if (authTag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(authTag!!)
        }
        if (officeStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(officeStatus!!)
        }
        if (busiType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(busiType!!)
        }
        if (organizationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(organizationId!!)
        }
        parcel.writeString(organizationCode)
        parcel.writeString(organizationName)
        parcel.writeString(logoImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiOrgInfoBean> {
        override fun createFromParcel(parcel: Parcel): MultiOrgInfoBean {
            // Each nullable Int is preceded by a presence flag (0 = null)
            return MultiOrgInfoBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<MultiOrgInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
