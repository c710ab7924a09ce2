/*
 * Extends the shared ProductDrugBase fields with usage fields, prices one line with BigDecimal,
 * and copies itself through an Android Parcel. writeToParcel writes pharmacopoeiaId as a value and
 * then seventeen strings in a fixed order. createFromParcel reads those strings back as a list and
 * maps indexes 6 to 16 to the constructor and 0 to 5 to the inherited fields, so the two orders
 * must stay in step. deepCopy round-trips through that Parcel.
 */
package com.bridavo.doctor.bean.recipe

import android.os.Parcel
import android.os.Parcelable
import com.bridavo.doctor.bean.recipe.base.ProductDrugBase
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A patent drug or material product with the usage the doctor writes for it. Like every
 * ProductDrugBase it is identified by pharmacopoeiaId; pharmacopoeiaId -1 marks the feedback row of
 * a search list.
 */
class DrugXiDetailBean(
    @JsonProperty("productiveEnterprise") var productiveEnterprise: String? = "",
    @JsonProperty("specification") var specification: String? = "",
    @JsonProperty("standardDesc") var standardDesc: String? = "",
    @JsonProperty("unit") var unit: String? = "",
    @JsonProperty("useTheUnit") var useTheUnit: String? = "",
    @JsonProperty("usageDetail") var usageDetail: String? = "",
    @JsonProperty("dosage") var dosage: String? = "",
    @JsonProperty("drugUsage") var drugUsage: String? = "",
    @JsonProperty("medicineFreq") var medicineFreq: String? = "",
    @JsonProperty("hasInstruction") var hasInstruction: String? = "",
    @JsonProperty("batchNumber") var batchNumber: String? = "",
) : ProductDrugBase(), Parcelable {

    /** Total of this line: the unit price (rounded to cents) times the quantity. */
    @get:JsonIgnore
    val price: String
        get() = decimal(salesPrice).setScale(2, RoundingMode.HALF_UP).multiply(decimal(quantity)).toString()

    /**
     * A null, blank or unparsable text counts as zero, so price never throws; for example,
     * salesPrice "12.345" and quantity "2" give 12.35 × 2 = "24.70".
     */
    private fun decimal(value: String?): BigDecimal = value?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    /** A copy of [bean] with all its fields, so a draft can be edited without changing the original. */
    fun deepCopy(bean: DrugXiDetailBean): DrugXiDetailBean = CREATOR.copyOf(bean)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(pharmacopoeiaId)
        for (s in listOf(productName, availableNum, salesPrice, quantity, reason, countryMedicareCode,
            productiveEnterprise, specification, standardDesc, unit, useTheUnit, usageDetail, dosage,
            drugUsage, medicineFreq, hasInstruction, batchNumber)) parcel.writeString(s)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DrugXiDetailBean> {
        override fun createFromParcel(parcel: Parcel): DrugXiDetailBean {
            // The id was written with writeValue, so it is read back as a nullable Int before the
            // strings.
            val id = parcel.readValue(Int::class.java.classLoader) as Int?
            val s = List(17) { parcel.readString() }
            // Indexes 6 to 16 are the constructor's eleven fields in declaration order; 0 to 5 are
            // the inherited fields set below.
            return DrugXiDetailBean(s[6], s[7], s[8], s[9], s[10], s[11], s[12], s[13], s[14], s[15], s[16]).apply {
                pharmacopoeiaId = id
                productName = s[0]
                availableNum = s[1]
                salesPrice = s[2]
                quantity = s[3]
                reason = s[4]
                countryMedicareCode = s[5]
            }
        }

        override fun newArray(size: Int): Array<DrugXiDetailBean?> = arrayOfNulls(size)

        /**
         * Writes bean into a pooled Parcel and rewinds it to position 0 so reading starts at the
         * first value. It then builds a new instance and recycles the parcel even if reading
         * throws.
         */
        internal fun copyOf(bean: DrugXiDetailBean): DrugXiDetailBean {
            val parcel = Parcel.obtain()
            try {
                bean.writeToParcel(parcel, 0)
                parcel.setDataPosition(0)
                return createFromParcel(parcel)
            } finally {
                parcel.recycle()
            }
        }
    }
}
