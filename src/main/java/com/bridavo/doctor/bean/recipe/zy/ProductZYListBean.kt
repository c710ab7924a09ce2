/*
 * Wraps a list of ProductZYDrugItem so the whole list can travel as one Parcelable, written as a
 * presence flag, a count, then each item's own parcel data.
 */
package com.bridavo.doctor.bean.recipe.zy

import android.os.Parcel
import android.os.Parcelable

data class ProductZYListBean(
    val drugList: MutableList<ProductZYDrugItem>? = mutableListOf(),


) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (drugList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(drugList.size)
            for (element in drugList) {
                // Items are written without a class name, so reading relies on every element being
                // a ProductZYDrugItem and on createFromParcel calling that creator directly.
                element.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductZYListBean> {
        override fun createFromParcel(parcel: Parcel): ProductZYListBean {
            // A 0 flag yields a null list rather than an empty one, so null and empty stay
            // distinct after a round trip.
            val drugList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ProductZYDrugItem>(size)
                for (index in 0 until size) {
                    list.add(ProductZYDrugItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return ProductZYListBean(drugList)
        }

        override fun newArray(size: Int): Array<ProductZYListBean?> {
            return arrayOfNulls(size)
        }
    }
}
