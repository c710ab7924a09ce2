/*
 * Parcelable holder for a nullable list of PresTypeBean, defaulting to empty.
 */
package com.bridavo.doctor.bean.recipe

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PresTypeListBean(
    val presTypeList: List<PresTypeBean>? = arrayListOf()
) : Parcelable
