/*
 * Holds one detail row of an audit violation. Jackson fills it from JSON through the annotated
 * constructor parameters, and Android passes it between components as a Parcelable. writeToParcel
 * writes the six strings in field order, and CREATOR reads them back in that same order into the
 * constructor, so the two sequences must stay matched.
 */
package com.bridavo.doctor.bean.recipe

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class AuditViolationDetailBean(

    @param:JsonProperty("jrdId")
    var jrdId: String? = "",

    @param:JsonProperty("patnId")
    var patnId: String? = "",


    @param:JsonProperty("mdtrtId")
    var mdtrtId: String? = "",

    @param:JsonProperty("rxId")
    var rxId: String? = "",

    @param:JsonProperty("volaItemType")
    var volaItemType: String? = "",

    @param:JsonProperty("volaAmt")
    var volaAmt: String? = ""

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(jrdId)
        parcel.writeString(patnId)
        parcel.writeString(mdtrtId)
        parcel.writeString(rxId)
        parcel.writeString(volaItemType)
        parcel.writeString(volaAmt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuditViolationDetailBean> {
        override fun createFromParcel(parcel: Parcel): AuditViolationDetailBean {
            // Reads are positional and must mirror writeToParcel; a field written as null comes
            // back null rather than taking the empty-string default.
            return AuditViolationDetailBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AuditViolationDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
