/*
 * Describes a stock item that Jackson fills from JSON and that can be passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order: a nullable id guarded by a presence flag, then six strings. Identity rests on
 * pharmacopoeiaId alone, so equals and hashCode ignore every other field. The class is open, but
 * equality still requires the exact same runtime class.
 */
package com.bridavo.doctor.bean.recipe.base

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

/*
* 库存规格详情
* */
open class ProductDrugBase(
    @JsonProperty("pharmacopoeiaId")
    var pharmacopoeiaId: Int? = 0,

    @JsonProperty("productName")
    var productName: String? = "",

    @JsonProperty("availableNum")
    var availableNum: String? = "",

    @JsonProperty("salesPrice")
    var salesPrice: String? = "",

    @JsonProperty("quantity")
    var quantity: String? = "",

    @JsonProperty("reason")
    var reason: String? = "",

    @JsonProperty("countryMedicareCode")
    var countryMedicareCode: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A bare writeInt cannot carry null, so the flag lets a null id survive the round trip; for
     * example, id 12 is written as 1 then 12, and null is written as a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the id is present
        if (pharmacopoeiaId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pharmacopoeiaId!!)
        }
        parcel.writeString(productName)
        parcel.writeString(availableNum)
        parcel.writeString(salesPrice)
        parcel.writeString(quantity)
        parcel.writeString(reason)
        parcel.writeString(countryMedicareCode)
    }

    /**
     * Two items with the same pharmacopoeiaId but different names or prices compare equal, and two
     * items with null ids also compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (javaClass != other?.javaClass)
            return false

        other as ProductDrugBase

        if (pharmacopoeiaId != other.pharmacopoeiaId)
            return false

        return true
    }

    override fun hashCode(): Int {
        return pharmacopoeiaId?.hashCode() ?: 0
    }

    companion object CREATOR : Parcelable.Creator<ProductDrugBase> {
        override fun createFromParcel(parcel: Parcel): ProductDrugBase {
            return ProductDrugBase(
                if (parcel.readInt() == 0) null
                else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductDrugBase?> {
            return arrayOfNulls(size)
        }
    }

}
