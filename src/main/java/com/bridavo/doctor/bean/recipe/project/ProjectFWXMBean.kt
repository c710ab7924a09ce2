/*
 * Wraps a list of service products so it can pass through a Parcel. The list is written as a
 * presence flag, then a count, then each item. Reading mirrors this and rebuilds each item with
 * the kotlinx.parcelize creator for ServiceProductBean.
 */
package com.bridavo.doctor.bean.recipe.project

import android.os.Parcel
import android.os.Parcelable
import com.bridavo.doctor.bean.treatment.ServiceProductBean
import kotlinx.parcelize.parcelableCreator

data class ProjectFWXMBean(var drugList: MutableList<ServiceProductBean>? = arrayListOf()):Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProjectFWXMBean> = object : Parcelable.Creator<ProjectFWXMBean> {
            override fun newArray(size: Int): Array<ProjectFWXMBean?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): ProjectFWXMBean {
                return ProjectFWXMBean(
                        if (source.readInt() != 0) mutableListOf<ServiceProductBean>().apply {
                            val readInt = source.readInt()
                            for (i in 0 until readInt) {
                                // Items are read in sequence, so the count must equal the number
                                // of items writeToParcel wrote; for two items the stream is 1, 2,
                                // item, item, and a null list is just 0.
                                add(parcelableCreator<ServiceProductBean>().createFromParcel(source))
                            }
                        } else null)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (drugList != null) {
            dest.writeInt(1)
            dest.writeInt(drugList!!.size)
            for (serviceProductBean in drugList!!) {
                serviceProductBean.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }
}
