/*
 * Holds eight string lists of usage options that Jackson fills from JSON keys of the same names,
 * and lets Android pass them between components as a Parcelable. The Parcel constructor reads
 * values back by position, so it must keep the field order that writeToParcel uses.
 */
package com.bridavo.doctor.bean.recipe

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * 描述: 用法字典
 */
data class UsageDictBean(
    @JsonProperty("drugUsageDict") var drugUsageDict: List<String>? = emptyList(),
    @JsonProperty("medicineFreqDict") var medicineFreqDict: List<String>? = emptyList(),
    @JsonProperty("contraindications") var contraindications: List<String>? = emptyList(),
    @JsonProperty("medicineFreq") var medicineFreq: List<String>? = emptyList(),
    @JsonProperty("dosage") var dosage: List<String>? = emptyList(),
    @JsonProperty("medicationTime") var medicationTime: List<String>? = emptyList(),
    @JsonProperty("medicineUsage") var medicineUsage: List<String>? = emptyList(),
    @JsonProperty("specialUsage") var specialUsage: List<String>? = emptyList()
) : Parcelable {
    /**
     * Reads the lists in the exact order writeToParcel wrote them; swapping two lines would
     * silently put, for example, dosage values into medicineFreq.
     */
    constructor(source: Parcel) : this(
        source.createStringArrayList(),
        source.createStringArrayList(),
        source.createStringArrayList(),
        source.createStringArrayList(),
        source.createStringArrayList(),
        source.createStringArrayList(),
        source.createStringArrayList(),
        source.createStringArrayList()
    )

    override fun describeContents() = 0

    /**
     * A null list is written as a null marker, so createStringArrayList returns null for it rather
     * than an empty list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringList(drugUsageDict)
        writeStringList(medicineFreqDict)
        writeStringList(contraindications)
        writeStringList(medicineFreq)
        writeStringList(dosage)
        writeStringList(medicationTime)
        writeStringList(medicineUsage)
        writeStringList(specialUsage)
    }

    companion object {
        /**
         * Makes CREATOR a static field so the Android framework can find it when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UsageDictBean> = object : Parcelable.Creator<UsageDictBean> {
            override fun createFromParcel(source: Parcel): UsageDictBean = UsageDictBean(source)
            override fun newArray(size: Int): Array<UsageDictBean?> = arrayOfNulls(size)
        }
    }
}
