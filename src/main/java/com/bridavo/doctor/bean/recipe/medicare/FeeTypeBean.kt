/*
 * Describes one selectable fee type, read from JSON by Jackson and passed between components as a
 * Parcelable. equals and hashCode compare only feeTypeCode, so two beans with the same code but
 * different names or isDeptSelect values are treated as equal in sets, maps and list lookups. The
 * parcel order is three strings and then a flagged isDeptSelect.
 */
package com.bridavo.doctor.bean.recipe.medicare

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class FeeTypeBean(
    /**
    {
    "feeTypeCode": "",
    "feeTypeShortName": "",
    "feeTypeFullName": "",
    "isDeptSelect": 1
    }
     */
    @JsonProperty("feeTypeCode")
    var feeTypeCode: String? = "",
    @JsonProperty("feeTypeShortName")
    var feeTypeShortName: String? = "",
    @JsonProperty("feeTypeFullName")
    var feeTypeFullName: String? = "",

    /**
     * 自定义字段标识是否选中
     */
    @JsonProperty("isDeptSelect")
    var isDeptSelect: Int? = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FeeTypeBean> {
        override fun createFromParcel(parcel: Parcel): FeeTypeBean {
            return FeeTypeBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<FeeTypeBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The names and isDeptSelect are ignored here, so changing the selection flag does not change
     * equality. Two beans that both have a null feeTypeCode count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FeeTypeBean

        if (feeTypeCode != other.feeTypeCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Agrees with equals: a null code hashes to 0.
        return feeTypeCode?.hashCode() ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(feeTypeCode)
        dest.writeString(feeTypeShortName)
        dest.writeString(feeTypeFullName)
        // Writes a 1 before the value, or a lone 0 for null, matching the flag check in
        // createFromParcel.
        if (isDeptSelect != null) {
            dest.writeInt(1)
            dest.writeInt(isDeptSelect!!)
        } else {
            dest.writeInt(0)
        }
    }
}
