/*
 * Carries one rule-check result: mostly nullable strings, a list of AuditViolationDetailBean
 * items, and code, message and type fields. Jackson maps it from JSON through the @JsonProperty
 * names, and it is passed between Android components as a Parcelable. A Parcel holds no field
 * names, so the Parcel constructor and writeToParcel must handle the fields in the same order. The
 * nested list is written inline by each item's own writeToParcel and read back through
 * AuditViolationDetailBean.CREATOR.
 */
package com.bridavo.doctor.bean.recipe

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class PreAnalysisResp(
    @JsonProperty("jrId")
    var jrId: String? = "",
    @JsonProperty("ruleId")
    var ruleId: String? = "",
    @JsonProperty("ruleName")
    var ruleName: String? = "",
    @JsonProperty("volaCont")
    var volaCont: String? = "",
    @JsonProperty("patnId")
    var patnId: String? = "",

    @JsonProperty("mdtrtId")
    var mdtrtId: String? = "",
    @JsonProperty("volaAmt")
    var volaAmt: String? = "",
    @JsonProperty("volaAmtStas")
    var volaAmtStas: String? = "",
    @JsonProperty("sevDeg")
    var sevDeg: String? = "",
    @JsonProperty("volaEvid")
    var volaEvid: String? = "",

    @JsonProperty("volaBhvrType")
    var volaBhvrType: String? = "",
    @JsonProperty("taskId")
    var taskId: String? = "",
    @JsonProperty("judgeResultDetailDtos")
    var judgeResultDetailDtos: List<AuditViolationDetailBean>? = emptyList(),
    @JsonProperty("code")
    var code: String? = "",
    @JsonProperty("message")
    var message: String? = "",

    @JsonProperty("type")
    var type: String? = ""

) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes: twelve strings, then the list, then code,
     * message and type.
     */
    constructor(parcel: Parcel) : this(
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
        // a leading 0 marks a null list, otherwise the size and the items follow
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Each item must consume exactly the bytes its writeToParcel produced, or every field
            // after the list is read out of place.
            AuditViolationDetailBean.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(jrId)
        parcel.writeString(ruleId)
        parcel.writeString(ruleName)
        parcel.writeString(volaCont)
        parcel.writeString(patnId)
        parcel.writeString(mdtrtId)
        parcel.writeString(volaAmt)
        parcel.writeString(volaAmtStas)
        parcel.writeString(sevDeg)
        parcel.writeString(volaEvid)
        parcel.writeString(volaBhvrType)
        parcel.writeString(taskId)
        // Copied to a local so the null check smart-casts, because the property is a var. An empty
        // list writes 1 then 0 and reads back as an empty list, not null.
        val list = judgeResultDetailDtos
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (bean in list) {
                bean.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(code)
        parcel.writeString(message)
        parcel.writeString(type)
    }

    /**
     * 0 means no file descriptors are flattened into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreAnalysisResp> {
            override fun createFromParcel(parcel: Parcel): PreAnalysisResp {
                return PreAnalysisResp(parcel)
            }

            override fun newArray(size: Int): Array<PreAnalysisResp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
