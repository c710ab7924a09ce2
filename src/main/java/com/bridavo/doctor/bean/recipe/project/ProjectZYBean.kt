/*
 * Bundles one prescription entry for transfer through a Parcel: a count, usage, invoker info, drug
 * items, the chosen process method and a pharmacy. writeToParcel emits the six fields in a fixed
 * order, each preceded by a 1 or 0 flag that says whether a value follows. createFromParcel reads
 * the flags and values in exactly that order. Adding, removing or reordering a field in one method
 * without the other shifts every later read.
 */
package com.bridavo.doctor.bean.recipe.project

import android.os.Parcel
import android.os.Parcelable
import com.bridavo.doctor.bean.recipe.ProcessMethodBean
import com.bridavo.doctor.bean.recipe.ProgrammeInvokerInfo
import com.bridavo.doctor.bean.recipe.UsageBean
import com.bridavo.doctor.bean.recipe.medicare.PharmacyBean
import com.bridavo.doctor.bean.recipe.zy.ProductZYDrugItem
import kotlinx.parcelize.parcelableCreator

data class ProjectZYBean(
        var number: Int? = 0, var usageBean: UsageBean? = null,
        var programmeInvokerInfo: ProgrammeInvokerInfo? = null, var drugList: MutableList<ProductZYDrugItem>? = arrayListOf(),
        var selectProcessMethod: ProcessMethodBean? = null, var pharmacy: PharmacyBean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProjectZYBean> = object : Parcelable.Creator<ProjectZYBean> {
            override fun newArray(size: Int): Array<ProjectZYBean?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): ProjectZYBean {
                // Arguments are evaluated in order, so each readInt flag here lines up with the
                // matching writeInt in writeToParcel, from number through pharmacy.
                return ProjectZYBean(
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) UsageBean.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) parcelableCreator<ProgrammeInvokerInfo>().createFromParcel(source) else null,
                        if (source.readInt() != 0) mutableListOf<ProductZYDrugItem>().apply {
                            // The size follows the list flag, so a present but empty list reads
                            // back as an empty list and a missing one as null.
                            val readInt = source.readInt()
                            for (i in 0 until readInt) {
                                add(ProductZYDrugItem.CREATOR.createFromParcel(source))
                            }
                        } else null,
                    if (source.readInt() != 0) parcelableCreator<ProcessMethodBean>().createFromParcel(source) else null,
                    if (source.readInt() != 0) PharmacyBean.CREATOR.createFromParcel(source) else null)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // number has its own flag so a null count comes back as null rather than 0; a count of 3
        // is written as 1 then 3.
        if (number != null) {
            dest.writeInt(1)
            dest.writeInt(number!!)
        } else {
            dest.writeInt(0)
        }
        if (usageBean != null) {
            dest.writeInt(1)
            usageBean!!.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (programmeInvokerInfo != null) {
            dest.writeInt(1)
            programmeInvokerInfo!!.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (drugList != null) {
            dest.writeInt(1)
            // Items follow the size with no separator, so the reader depends on the size to know
            // where the process method flag starts.
            dest.writeInt(drugList!!.size)
            for (drugItem in drugList!!) {
                drugItem.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
        if (selectProcessMethod != null) {
            dest.writeInt(1)
            selectProcessMethod!!.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (pharmacy != null) {
            dest.writeInt(1)
            pharmacy!!.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }
}
