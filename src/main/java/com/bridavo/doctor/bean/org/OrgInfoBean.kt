/*
 * Models an organization and department record that Jackson maps from JSON by explicit property
 * names, and passes it between Android components as a Parcelable. The writer and the creator must
 * agree field by field on order. Strings and the string list carry null directly. The nullable Int
 * and the two Longs are each preceded by a 0/1 flag so that null survives the round trip.
 */
package com.bridavo.doctor.bean.org

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class OrgInfoBean(
    @JsonProperty("organizationId") var organizationId: String? = "",
    @JsonProperty("organizationCode") var organizationCode: String? = "",
    @JsonProperty("organizationName") var organizationName: String? = "",
    @JsonProperty("organizationSimpleName") var organizationSimpleName: String? = "",
    @JsonProperty("share") var share: Int? = 0,
    @JsonProperty("deptId") var deptId: String? = "",
    @JsonProperty("deptCode") var deptCode: String? = "",
    @JsonProperty("deptName") var deptName: String? = "",
    @JsonProperty("deptParentName") var deptParentName: String? = "",
    @JsonProperty("signTime") var signTime: String? = "",
    @JsonProperty("orgPhoto") var orgPhoto: String? = "",
    @JsonProperty("doctorGroupList") var doctorGroupList: List<String>? = ArrayList(),
    @JsonProperty("unReadTotal") var unReadTotal: Long? = 0,
    @JsonProperty("lastMsgTimestamp") var lastMsgTimestamp: Long? = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(organizationId)
        parcel.writeString(organizationCode)
        parcel.writeString(organizationName)
        parcel.writeString(organizationSimpleName)
        // A primitive writeInt cannot carry null, so a leading 0 marks null and a 1 is followed by
        // the value. For example, share = 5 writes 1 then 5, while share = null writes only 0.
        if (share == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(share!!)
        }
        parcel.writeString(deptId)
        parcel.writeString(deptCode)
        parcel.writeString(deptName)
        parcel.writeString(deptParentName)
        parcel.writeString(signTime)
        parcel.writeString(orgPhoto)
        // A null list is read back as null by createStringArrayList, and a non-null list comes
        // back as an ArrayList.
        parcel.writeStringList(doctorGroupList)
        // Uses the same flag scheme as share, with the value written as a long.
        if (unReadTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(unReadTotal!!)
        }
        if (lastMsgTimestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastMsgTimestamp!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrgInfoBean> {
        /**
         * Kotlin evaluates arguments left to right, so each flag is read just before its value, in
         * the order the writer used. Reading a flag without its value would shift every later
         * field.
         */
        override fun createFromParcel(parcel: Parcel): OrgInfoBean {
            return OrgInfoBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }
            )
        }

        /**
         * The framework calls this to allocate arrays when it unmarshals arrays of this type.
         */
        override fun newArray(size: Int): Array<OrgInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
