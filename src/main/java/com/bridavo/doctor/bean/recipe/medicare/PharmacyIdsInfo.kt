/*
 * Carries pharmacy ids grouped by payment kind, mapped from JSON through Jackson and passed
 * between Android components as a Parcelable. fenQiDaiShou and yiBao each hold a PharmacyTypes
 * with one bean per category, while ziFee holds a plain list of beans. Each nullable field is
 * written as an int flag, 0 for null and 1 for present, followed by its data. The Parcel
 * constructors read fields back in exactly the order writeToParcel writes them, so reordering
 * either side corrupts every later field.
 */
package com.bridavo.doctor.bean.recipe.medicare

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class PharmacyIdsInfo(
    @JsonProperty("fenQiDaiShou")
    var fenQiDaiShou: PharmacyTypes? = PharmacyTypes(),
    @JsonProperty("yiBao")
    var yiBao: PharmacyTypes? = PharmacyTypes(),
    @JsonProperty("ziFee")
    var ziFee: List<PharmacyBean>? = listOf()
) : Parcelable {
    /**
     * Groups one bean for each of four categories; the defaults give empty beans rather than null,
     * but an explicit null still survives a parcel round trip.
     */
    data class PharmacyTypes(
        @JsonProperty("herbal")
        var herbal: PharmacyBean? = PharmacyBean(),
        @JsonProperty("grain")
        var grain: PharmacyBean? = PharmacyBean(),
        @JsonProperty("patent")
        var patent: PharmacyBean? = PharmacyBean(),
        @JsonProperty("material")
        var material: PharmacyBean? = PharmacyBean()
    ) : Parcelable {
        /**
         * Reads in the same order writeToParcel writes: herbal, grain, patent, material, each
         * behind its own flag.
         */
        constructor(parcel: Parcel) : this(
            herbal = if (parcel.readInt() != 0) PharmacyBean.CREATOR.createFromParcel(parcel) else null,
            grain = if (parcel.readInt() != 0) PharmacyBean.CREATOR.createFromParcel(parcel) else null,
            patent = if (parcel.readInt() != 0) PharmacyBean.CREATOR.createFromParcel(parcel) else null,
            material = if (parcel.readInt() != 0) PharmacyBean.CREATOR.createFromParcel(parcel) else null
        )

        override fun describeContents(): Int {
            return 0
        }

        /**
         * For example, with only grain set the parcel gets 0, then 1 and grain's data, then 0 and
         * 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (herbal == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                herbal?.writeToParcel(parcel, flags)
            }
            if (grain == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                grain?.writeToParcel(parcel, flags)
            }
            if (patent == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                patent?.writeToParcel(parcel, flags)
            }
            if (material == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                material?.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<PharmacyTypes> {
            override fun createFromParcel(parcel: Parcel): PharmacyTypes {
                return PharmacyTypes(parcel)
            }

            override fun newArray(size: Int): Array<PharmacyTypes?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the two PharmacyTypes and then the list in write order; any nonzero flag means data
     * follows.
     */
    constructor(parcel: Parcel) : this(
        fenQiDaiShou = if (parcel.readInt() != 0) PharmacyTypes.CREATOR.createFromParcel(parcel) else null,
        yiBao = if (parcel.readInt() != 0) PharmacyTypes.CREATOR.createFromParcel(parcel) else null,
        ziFee = if (parcel.readInt() != 0) {
            // Element count followed by each bean written without a null marker
            val size = parcel.readInt()
            // An empty list was written as flag 1 and size 0, so it comes back as an empty list
            // rather than null.
            val list = ArrayList<PharmacyBean>(size)
            for (i in 0 until size) {
                list.add(PharmacyBean.CREATOR.createFromParcel(parcel))
            }
            list
        } else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (fenQiDaiShou == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fenQiDaiShou?.writeToParcel(parcel, flags)
        }
        if (yiBao == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            yiBao?.writeToParcel(parcel, flags)
        }
        // Copying the var property into a local lets Kotlin smart-cast it to non-null below.
        val ziFee = this.ziFee
        if (ziFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes first so the reader knows how many beans to read; the beans carry no
            // null flag because the element type is non-null.
            parcel.writeInt(ziFee.size)
            for (bean in ziFee) {
                bean.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PharmacyIdsInfo> {
        override fun createFromParcel(parcel: Parcel): PharmacyIdsInfo {
            return PharmacyIdsInfo(parcel)
        }

        override fun newArray(size: Int): Array<PharmacyIdsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
