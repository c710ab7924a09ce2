/*
 * Groups the diagnoses chosen for this visit with a prescription type, which defaults to "mz". It
 * parcels them by writing the list size, then each diagnosis through its own parcel code, then the
 * type.
 */
package com.bridavo.doctor.bean.recipe

import android.os.Parcel
import android.os.Parcelable

/**
 * 本次诊断
 *
 */
data class DiseasesOriginalBean(
        var diagnosisList: MutableList<ClinicalDiagnosisBean> = ArrayList(),//诊断列表
        var presMark: String = "mz"//处方类型
) : Parcelable {

    /**
     * Reads the count first to presize the list, then reads that many diagnoses; the !! throws if
     * the type string comes back null.
     */
    constructor(parcel: Parcel) : this(
            diagnosisList = parcel.run {
                val size = readInt()
                val list = ArrayList<ClinicalDiagnosisBean>(size)
                repeat(size) {
                    list.add(ClinicalDiagnosisBean.createFromParcel(parcel))
                }
                list
            },
            presMark = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(diagnosisList.size)
        diagnosisList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(presMark)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DiseasesOriginalBean> {
        override fun createFromParcel(parcel: Parcel): DiseasesOriginalBean = DiseasesOriginalBean(parcel)
        override fun newArray(size: Int): Array<DiseasesOriginalBean?> = arrayOfNulls(size)
    }
}
