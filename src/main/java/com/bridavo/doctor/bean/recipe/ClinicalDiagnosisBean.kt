/*
 * Holds one clinical diagnosis entry, mapped field by field from JSON through the Jackson property
 * names, and lets it travel between Android components as a Parcelable. The parcel constructor and
 * writeToParcel must keep the same field order: a presence marker and value for id, then the nine
 * strings from type to diagnosisMedicareCode. Equality is narrowed to the identifying fields,
 * while the other fields still ride along in parcels and copies.
 */
package com.bridavo.doctor.bean.recipe

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * 临床诊断
 *
 */
data class ClinicalDiagnosisBean(
        @JsonProperty("id") var id: Int? = 0,
        @JsonProperty("type") var type: String? = "",
        @JsonProperty("name") var name: String? = "",
        @JsonProperty("pinyin") var pinyin: String? = "",
        @JsonProperty("code") var code: String? = "",
        @JsonProperty("beiAnManBing") var beiAnManBing: String? = "",
        @JsonProperty("countryMedicareCode") var countryMedicareCode: String? = "",
        @JsonProperty("provinceMedicareCode") var provinceMedicareCode: String? = "",
        @JsonProperty("cityMedicareCode") var cityMedicareCode: String? = "",
        @JsonProperty("diagnosisMedicareCode") var diagnosisMedicareCode: String? = ""
) : Parcelable {

    constructor(parcel: Parcel) : this(
            // a leading 0 marks a null id, otherwise the value follows
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    ) {
    }

    /**
     * Writes in exactly the order the parcel constructor reads: an id of 5 becomes the ints 1 then
     * 5, and a null id becomes a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied to a local so the null check smart-casts, since a mutable property cannot be
        // smart-cast.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(pinyin)
        parcel.writeString(code)
        parcel.writeString(beiAnManBing)
        parcel.writeString(countryMedicareCode)
        parcel.writeString(provinceMedicareCode)
        parcel.writeString(cityMedicareCode)
        parcel.writeString(diagnosisMedicareCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the static CREATOR field to rebuild single beans and
     * arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ClinicalDiagnosisBean> {
        override fun createFromParcel(parcel: Parcel): ClinicalDiagnosisBean {
            return ClinicalDiagnosisBean(parcel)
        }

        override fun newArray(size: Int): Array<ClinicalDiagnosisBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Compares only id, type, name, pinyin and code, so two entries that differ only in
     * beiAnManBing or the medicare codes count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ClinicalDiagnosisBean
        if (id != other.id) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (pinyin != other.pinyin) return false
        if (code != other.code) return false
        return true
    }
}
