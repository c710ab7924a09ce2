/*
 * Carries the fee breakdown of a prescription as strings taken straight from JSON, plus a flag for
 * whether the price details are shown, and passes it between Android components as a Parcelable.
 * The parcel constructor reads back seven strings and then the flag, in the same order that
 * writeToParcel writes them.
 */
package com.bridavo.doctor.bean.recipe

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * 处方
 *
 */
data class CostEstimateBean(
        @JsonProperty("prescriptionPrice") var prescriptionPrice: String? = "",//处方费
        @JsonProperty("productSalePrice") var productSalePrice: String? = "",//药品费用
        @JsonProperty("auditPrice") var auditPrice: String? = "",//审方费
        @JsonProperty("programmePrice") var programmePrice: String? = "",//配制费
        @JsonProperty("processingPrice") var processingPrice: String? = "",//加工费
        @JsonProperty("number") var number: String? = "",
        @JsonProperty("singleWeight") var singleWeight: String? = "",//单味药总重量
        @JsonProperty("showPriceDetail") var showPriceDetail: Boolean? = false//草药处方是否展示处方价格详情控制参数true展示费用明细，false不展示费用明细，
) : Parcelable {
    /**
     * Reads in the write order, where the flag takes one int when null and two ints otherwise.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a leading 0 marks a null flag, otherwise the value follows
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(prescriptionPrice)
            writeString(productSalePrice)
            writeString(auditPrice)
            writeString(programmePrice)
            writeString(processingPrice)
            writeString(number)
            writeString(singleWeight)
            // Qualified with the outer label because inside with(parcel) the bare this is the
            // parcel; the local copy also lets the null check smart-cast.
            val showPriceDetail = this@CostEstimateBean.showPriceDetail
            if (showPriceDetail == null) {
                writeInt(0)
            } else {
                // True is written as 1, 1 and false as 1, 0, so the reader can tell false apart
                // from null.
                writeInt(1)
                writeInt(if (showPriceDetail) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CostEstimateBean> {
        override fun createFromParcel(parcel: Parcel): CostEstimateBean {
            return CostEstimateBean(parcel)
        }

        override fun newArray(size: Int): Array<CostEstimateBean?> {
            return arrayOfNulls(size)
        }
    }
}
