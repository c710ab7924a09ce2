/*
 * Jackson-mapped IM credentials that also implement Parcelable, so they can travel in Intents and
 * Bundles. writeToParcel and createFromParcel must keep the same field order.
 */
package com.bridavo.doctor.bean.main

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/** The IM account of the doctor and the push alias. */
data class ImUserInfoBean(
    @JsonProperty("userName") var userName: String? = "",
    @JsonProperty("userSig") var userSig: String? = "",
    @JsonProperty("alias") var alias: String? = "",
) : Parcelable {
    /**
     * The order userName, userSig, alias must match the order of the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(userSig)
        parcel.writeString(alias)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ImUserInfoBean> {
        private val cl = ImUserInfoBean::class.java.classLoader

        /**
         * Reads the three strings back by position into the constructor, so nulls stay null.
         */
        override fun createFromParcel(parcel: Parcel): ImUserInfoBean = ImUserInfoBean(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<ImUserInfoBean?> = arrayOfNulls(size)
    }
}
