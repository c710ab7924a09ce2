/*
 * Bundles a count with optional usage, invoker and process selections so they can be passed as one
 * Parcelable. Each field is written as a presence int followed, when that int is 1, by the value,
 * and createFromParcel reads the fields back in the same four-step order. Nested objects write
 * themselves through their own writeToParcel, while reading uses UsageBean.CREATOR and the
 * kotlinx.parcelize creators, so each nested writer and reader pair must agree on layout.
 */
package com.bridavo.doctor.bean.recipe.base

import android.os.Parcel
import android.os.Parcelable

import com.bridavo.doctor.bean.recipe.ProcessMethodBean
import com.bridavo.doctor.bean.recipe.ProgrammeInvokerInfo
import com.bridavo.doctor.bean.recipe.UsageBean
import kotlinx.parcelize.parcelableCreator

data class ProductExtraInfo(var number: Int? = 0,
                            var usageBean: UsageBean? = null,
                            var programmeInvokerInfo: ProgrammeInvokerInfo? = null,
                            var selectProcessMethod: ProcessMethodBean? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding, removing or reordering a block here shifts every later read in createFromParcel, so
     * both methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (number == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(number!!)
        }
        if (usageBean == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            usageBean!!.writeToParcel(parcel, flags)
        }
        if (programmeInvokerInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            programmeInvokerInfo!!.writeToParcel(parcel, flags)
        }
        if (selectProcessMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectProcessMethod!!.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductExtraInfo> {
        override fun createFromParcel(parcel: Parcel): ProductExtraInfo {
            // A flag of 0 yields null and consumes nothing more; for example, the sequence 1, 3,
            // 0, 0, 0 rebuilds number 3 with all three nested objects null.
            return ProductExtraInfo(
                    if (parcel.readInt() == 0) null
                    else parcel.readInt(),

                    if (parcel.readInt() == 0) null
                    else UsageBean.CREATOR.createFromParcel(parcel),

                    if (parcel.readInt() == 0) null
                    else parcelableCreator<ProgrammeInvokerInfo>().createFromParcel(parcel),

                    if (parcel.readInt() == 0) null
                    else parcelableCreator<ProcessMethodBean>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProductExtraInfo?> {
            return arrayOfNulls(size)
        }
    }

}
