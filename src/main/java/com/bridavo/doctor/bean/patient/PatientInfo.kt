/*
 * Holds a patient's record as Jackson reads it and as it travels between Android components
 * through a Parcel. Both PatientInfo and its nested PatientGroup write their fields in declaration
 * order, and their CREATORs read them back in exactly that order into the constructor. Adding,
 * removing or reordering a field therefore needs the same change in writeToParcel and
 * createFromParcel. Nullable Int fields and the lists go through writeValue and readValue, which
 * record a type tag, so a null survives the round trip.
 */
package com.bridavo.doctor.bean.patient

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/** A patient: identity, contact, address, groups and the team remark. */
data class PatientInfo(
    @JsonProperty("patientId") var patientId: Int? = 0,
    @JsonProperty("userId") var userId: Int? = 0,
    @JsonProperty("patientName") var patientName: String? = "",
    @JsonProperty("sexText") var sexText: String? = "",
    @JsonProperty("ageText") var ageText: String? = "",
    @JsonProperty("isVip") var isVip: String? = "",
    @JsonProperty("patientPhone") var patientPhone: String? = "",
    @JsonProperty("userPhone") var userPhone: String? = "",
    @JsonProperty("idCardNo") var idCardNo: String? = "",
    @JsonProperty("province") var province: String? = "",
    @JsonProperty("city") var city: String? = "",
    @JsonProperty("county") var county: String? = "",
    @JsonProperty("address") var address: String? = "",
    @JsonProperty("remark") var remark: String? = "",
    @JsonProperty("description") var description: String? = "",
    @JsonProperty("imgs") var imgs: List<String>? = emptyList(),
    @JsonProperty("group") var group: List<PatientGroup>? = emptyList(),
) : Parcelable {
    data class PatientGroup(
        @JsonProperty("groupId") var groupId: Int? = 0,
        @JsonProperty("groupName") var groupName: String? = "",
    ) : Parcelable {
        /**
         * groupId goes through writeValue, so a null id is read back as null instead of being
         * unboxed.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(groupId)
            parcel.writeString(groupName)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PatientGroup> {
            private val cl = PatientGroup::class.java.classLoader

            override fun createFromParcel(parcel: Parcel): PatientGroup = PatientGroup(
                parcel.readValue(cl) as Int?,
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<PatientGroup?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(patientId)
        parcel.writeValue(userId)
        parcel.writeString(patientName)
        parcel.writeString(sexText)
        parcel.writeString(ageText)
        parcel.writeString(isVip)
        parcel.writeString(patientPhone)
        parcel.writeString(userPhone)
        parcel.writeString(idCardNo)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(county)
        parcel.writeString(address)
        parcel.writeString(remark)
        parcel.writeString(description)
        // imgs and group are written as generic lists by writeValue, and each PatientGroup element
        // is written as a Parcelable together with its class name.
        parcel.writeValue(imgs)
        parcel.writeValue(group)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PatientInfo> {
        /**
         * readValue needs this class loader to resolve the PatientGroup class and its CREATOR when
         * the group list is read back.
         */
        private val cl = PatientInfo::class.java.classLoader

        /**
         * Arguments follow the write order: two boxed Ints, thirteen strings, then the two lists.
         */
        override fun createFromParcel(parcel: Parcel): PatientInfo = PatientInfo(
            parcel.readValue(cl) as Int?,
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
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(cl) as List<String>?,
            parcel.readValue(cl) as List<PatientGroup>?,
        )

        override fun newArray(size: Int): Array<PatientInfo?> = arrayOfNulls(size)
    }
}
