/*
 * Doctor profile that Jackson maps from JSON and Android passes between components as a
 * Parcelable. writeToParcel writes all 24 fields in constructor order, and createFromParcel reads
 * them back by position into the constructor, so the two lists must change together. The two Int?
 * fields use writeValue and readValue, which tag the value's type and so keep null distinct from
 * zero. The strings use writeString, which also keeps null.
 */
package com.bridavo.doctor.bean.mine

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/** The doctor; the last* fields name the organization and department used last. */
data class UserBean(
    @JsonProperty("doctorId") var doctorId: String? = "",
    @JsonProperty("doctorName") var doctorName: String? = "",
    @JsonProperty("doctorPhone") var doctorPhone: String? = "",
    @JsonProperty("realName") var realName: String? = "",
    @JsonProperty("nickName") var nickName: String? = "",
    @JsonProperty("titleName") var titleName: String? = "",
    @JsonProperty("docPhoto") var docPhoto: String? = "",
    @JsonProperty("organizationLevel") var organizationLevel: String? = "",
    @JsonProperty("organizationId") var organizationId: Int? = 0,
    @JsonProperty("organizationCode") var organizationCode: String? = "",
    @JsonProperty("organizationName") var organizationName: String? = "",
    @JsonProperty("organizationSimpleName") var organizationSimpleName: String? = "",
    @JsonProperty("deptId") var deptId: Int? = 0,
    @JsonProperty("deptCode") var deptCode: String? = "",
    @JsonProperty("deptName") var deptName: String? = "",
    @JsonProperty("deptParentName") var deptParentName: String? = "",
    @JsonProperty("lastOrgId") var lastOrgId: String? = null,
    @JsonProperty("lastOrgCode") var lastOrgCode: String? = null,
    @JsonProperty("lastOrgName") var lastOrgName: String? = null,
    @JsonProperty("lastOrgSimpleName") var lastOrgSimpleName: String? = null,
    @JsonProperty("lastDeptId") var lastDeptId: String? = null,
    @JsonProperty("lastDeptCode") var lastDeptCode: String? = null,
    @JsonProperty("lastDeptName") var lastDeptName: String? = null,
    @JsonProperty("lastDeptParentName") var lastDeptParentName: String? = null,
) : Parcelable {
    // Any field added to the constructor must be written here at the same position as its read in
    // createFromParcel; otherwise every later field shifts onto the wrong parameter.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(doctorId)
        parcel.writeString(doctorName)
        parcel.writeString(doctorPhone)
        parcel.writeString(realName)
        parcel.writeString(nickName)
        parcel.writeString(titleName)
        parcel.writeString(docPhoto)
        parcel.writeString(organizationLevel)
        // writeValue boxes organizationId with a type tag, which keeps null, unlike writeInt.
        parcel.writeValue(organizationId)
        parcel.writeString(organizationCode)
        parcel.writeString(organizationName)
        parcel.writeString(organizationSimpleName)
        // deptId also uses writeValue, which keeps null, and is read back with readValue.
        parcel.writeValue(deptId)
        parcel.writeString(deptCode)
        parcel.writeString(deptName)
        parcel.writeString(deptParentName)
        // The last* strings default to null, so they stay null across the parcel.
        parcel.writeString(lastOrgId)
        parcel.writeString(lastOrgCode)
        parcel.writeString(lastOrgName)
        parcel.writeString(lastOrgSimpleName)
        parcel.writeString(lastDeptId)
        parcel.writeString(lastDeptCode)
        parcel.writeString(lastDeptName)
        parcel.writeString(lastDeptParentName)
    }

    // No file descriptors are written, so the flag mask is zero.
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserBean> {
        /**
         * Passed to readValue for the two boxed Int fields.
         */
        private val cl = UserBean::class.java.classLoader

        /**
         * Reads run in write order; the ninth and thirteenth cast readValue results to Int?, so a
         * null written there comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): UserBean = UserBean(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(cl) as Int?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(cl) as Int?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        /**
         * Gives the Parcelable framework an array of null slots of the requested size.
         */
        override fun newArray(size: Int): Array<UserBean?> = arrayOfNulls(size)
    }
}
