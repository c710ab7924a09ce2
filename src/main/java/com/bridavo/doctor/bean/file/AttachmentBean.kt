/*
 * Holds an attachment's three URL strings, mapped from JSON keys by Jackson annotations, and
 * carries them between Android components through Parcel. getRealUrl picks one URL by priority,
 * while isVideoType checks only imgUrl. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order.
 */
package com.bridavo.doctor.bean.file

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

import base.common.util.media.MediaTypeUtils

data class AttachmentBean(
    @JsonProperty("imgUrl") var imgUrl: String? = "",
    @JsonProperty("authenticUrl") var authenticUrl: String? = "",
    @JsonProperty("sourceFile") var sourceFile: String? = "",
) : Parcelable {

    /**
     * Returns sourceFile if it has non-whitespace text, else authenticUrl on the same test, else
     * imgUrl even when that is null or blank; e.g. sourceFile " " with authenticUrl "a" gives "a".
     */
    fun getRealUrl(): String? {
        return if (!sourceFile.isNullOrBlank()) {
            sourceFile
        } else if (!authenticUrl.isNullOrBlank()) {
            authenticUrl
        } else {
            imgUrl
        }
    }

    val isVideoType: Boolean
        get() = MediaTypeUtils.isVideoType(imgUrl)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imgUrl)
        parcel.writeString(authenticUrl)
        parcel.writeString(sourceFile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttachmentBean> {
        override fun createFromParcel(parcel: Parcel): AttachmentBean {
            return AttachmentBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<AttachmentBean?> {
            return arrayOfNulls(size)
        }
    }
}
