/*
 * Holds one prescription category record that Jackson maps from JSON and that is made Parcelable
 * by hand. Each nullable Int is written as a presence marker followed by its value, and the Parcel
 * constructor reads the fields back in the same order.
 */
package com.bridavo.doctor.bean.recipe

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class PresTypeBean(
    // 处方类别
    @JsonProperty("id")
    var id: Int? = 0,
    @JsonProperty("orgId")
    var orgId: Int? = 0,
    @JsonProperty("orgCode")
    var orgCode: String? = "",
    // 处方类别名
    @JsonProperty("name")
    var name: String? = "",
    // 标志
    @JsonProperty("mark")
    var mark: String? = "",
    @JsonProperty("flag")
    var flag: Int? = 0,
    // 介绍
    @JsonProperty("description")
    var description: String? = ""
) : Parcelable {
    // each nullable Int is preceded by a 0/1 presence marker
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    /**
     * The order must match the Parcel constructor: id, orgId, orgCode, name, mark, flag,
     * description. For id = 5 the parcel gets 1 then 5. For a null id it gets only 0, and the
     * reader then skips the value read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        val orgId = this.orgId
        if (orgId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orgId)
        }
        parcel.writeString(orgCode)
        parcel.writeString(name)
        parcel.writeString(mark)
        val flag = this.flag
        if (flag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(flag)
        }
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which Android uses to
     * rebuild instances. newArray returns a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<PresTypeBean> {
        override fun createFromParcel(parcel: Parcel): PresTypeBean {
            return PresTypeBean(parcel)
        }

        override fun newArray(size: Int): Array<PresTypeBean?> {
            return arrayOfNulls(size)
        }
    }
}
