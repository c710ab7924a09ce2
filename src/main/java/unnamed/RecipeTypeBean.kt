/*
 * A parcelable, JSON-mapped prescription type. typeCode returns the server's code when it is
 * non-null and type otherwise; for example, type material with no typeCode gives material. The
 * parcel writes type, typeName and code in that order, and createFromParcel reads them back in the
 * same order, so the two must change together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A kind of prescription the doctor can add: herbal, grain, patent, treatment or material. The
 * type code is the type unless the server sends its own.
 */
data class RecipeTypeBean(
    @JsonProperty("type") var type: String? = "",
    @JsonProperty("typeName") var typeName: String? = "",
    @JsonProperty("typeCode") private val code: String? = null,
) : Parcelable {
    val typeCode: String?
        get() = code ?: type

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(typeName)
        parcel.writeString(code)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecipeTypeBean> {
        override fun createFromParcel(parcel: Parcel): RecipeTypeBean =
            RecipeTypeBean(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<RecipeTypeBean?> = arrayOfNulls(size)
    }
}
