/*
 * Moves a pharmacy and its list of drug details through a Parcel. writeToParcel puts a 1 or 0
 * presence flag before each field, and the list also gets a count before its items.
 * createFromParcel reads the same flags in the same order, so the two methods must change
 * together.
 */
package com.bridavo.doctor.bean.recipe.project

import android.os.Parcel
import android.os.Parcelable
import com.bridavo.doctor.bean.recipe.DrugXiDetailBean
import com.bridavo.doctor.bean.recipe.medicare.PharmacyBean

data class ProjectCYBean(var pharmacy: PharmacyBean? = null,
                         var drugList: MutableList<DrugXiDetailBean>? = arrayListOf()) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProjectCYBean> = object : Parcelable.Creator<ProjectCYBean> {
            override fun newArray(size: Int): Array<ProjectCYBean?> {
                return arrayOfNulls(size)
            }

            // Constructor arguments are evaluated left to right, so the pharmacy flag and value
            // are read before the list, matching the write order.
            override fun createFromParcel(source: Parcel): ProjectCYBean {
                return ProjectCYBean(
                        if (source.readInt() != 0) PharmacyBean.CREATOR.createFromParcel(source) else null,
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
        if (pharmacy != null) {
            dest.writeInt(1)
            pharmacy!!.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // A null list writes only 0 and comes back as null, while an empty list writes 1 then 0
        // and comes back empty, so the two stay distinct after a round trip.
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
