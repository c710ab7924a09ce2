/*
 * A pharmacy record (id, name, address) that Jackson can bind from JSON and Android can pass
 * between components as a Parcelable. Identity rests only on pharmacyId, so beans with the same id
 * but different names count as duplicates in sets and maps. writeToParcel and CREATOR must keep
 * the same field order.
 */
package com.bridavo.doctor.bean.recipe.medicare

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class PharmacyBean(
    @JsonProperty("pharmacyId")
    var pharmacyId: Int? = 0,
    @JsonProperty("pharmacyName")
    var pharmacyName: String? = "",
    @JsonProperty("pharmacyAddress")
    var pharmacyAddress: String? = ""
) : Parcelable {
    /**
     * Two null ids compare equal, and name and address are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PharmacyBean

        if (pharmacyId != other.pharmacyId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id hashes like id 0, which stays consistent with equals.
        return pharmacyId ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nullable id is preceded by a presence flag (0 = null, 1 = value follows).
        val id = pharmacyId
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // The strings come after the id block because createFromParcel reads them in this exact
        // order.
        parcel.writeString(pharmacyName)
        parcel.writeString(pharmacyAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PharmacyBean> {
        override fun createFromParcel(parcel: Parcel): PharmacyBean {
            return PharmacyBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PharmacyBean?> {
            return arrayOfNulls(size)
        }
    }

}
