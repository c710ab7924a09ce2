/*
 * Pairs a pharmacy id string with a list of drug details and moves both through a Parcel. The id
 * goes first through writeString, which encodes null itself and so needs no flag. The list follows
 * as a flag, a count and its items, and createFromParcel reads them back in that order.
 */
package com.bridavo.doctor.bean.recipe.project

import android.os.Parcel
import android.os.Parcelable
import com.bridavo.doctor.bean.recipe.DrugXiDetailBean

data class ProjectYYCLBean(var pharmacyId: String? = "",
                           var drugList: MutableList<DrugXiDetailBean>? = arrayListOf()) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProjectYYCLBean> = object : Parcelable.Creator<ProjectYYCLBean> {
            override fun newArray(size: Int): Array<ProjectYYCLBean?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): ProjectYYCLBean {
                // readString must come first because writeToParcel writes the id before the list
                // flag; reading the flag first would misalign every later value.
                return ProjectYYCLBean(
                        source.readString(),
                        if (source.readInt() != 0) mutableListOf<DrugXiDetailBean>().apply {
                            val readInt = source.readInt()
                            for (i in 0 until readInt) {
                                add(DrugXiDetailBean.CREATOR.createFromParcel(source))
                            }
                        } else null
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pharmacyId)
        // A null list writes 0 and is restored as null; otherwise 1 and the size come before the
        // items.
        if (drugList != null) {
            dest.writeInt(1)
            dest.writeInt(drugList!!.size)
            for (drugXiDetailBean in drugList!!) {
                drugXiDetailBean.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }
}
