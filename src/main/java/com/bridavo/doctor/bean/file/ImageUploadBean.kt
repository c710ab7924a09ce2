/*
 * Carries an uploaded file's three URL strings plus a duration string, mapped from JSON by Jackson
 * and passed between Android components via Parcel. The four strings are written and read back in
 * the same order, so adding a field means changing writeToParcel and createFromParcel together.
 */
package com.bridavo.doctor.bean.file

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class ImageUploadBean(
    @JsonProperty("imgUrl") var imgUrl: String? = "",
    @JsonProperty("authenticUrl") var authenticUrl: String? = "",
    @JsonProperty("sourceFile") var sourceFile: String? = "",
    @JsonProperty("duration") var duration: String? = "",
) : Parcelable {

    /**
     * Prefers sourceFile, then authenticUrl, skipping null or whitespace-only values; imgUrl is
     * returned as it is, possibly null or blank.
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imgUrl)
        parcel.writeString(authenticUrl)
        parcel.writeString(sourceFile)
        parcel.writeString(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageUploadBean> {
        override fun createFromParcel(parcel: Parcel): ImageUploadBean {
            return ImageUploadBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ImageUploadBean?> {
            return arrayOfNulls(size)
        }
    }
}
