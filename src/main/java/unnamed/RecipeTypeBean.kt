package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A kind of prescription the doctor can add (herbal, grain, patent, treatment, material).
 */
data class RecipeTypeBean(
    @JsonProperty("type") var type: String? = "",
    @JsonProperty("typeName") var typeName: String? = "",
    @JsonProperty("icon") var icon: String? = null,
    @JsonProperty("sort") var sort: Int? = 0,
    @JsonProperty("remark") var remark: String? = null,
) : Parcelable {
    /** The type code the editors switch on; the same value as [type]. */
    @get:JsonIgnore
    val typeCode: String?
        get() = type

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(typeName)
        parcel.writeString(icon)
        parcel.writeValue(sort)
        parcel.writeString(remark)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecipeTypeBean> {
        override fun createFromParcel(parcel: Parcel): RecipeTypeBean = RecipeTypeBean(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<RecipeTypeBean?> = arrayOfNulls(size)
    }
}
