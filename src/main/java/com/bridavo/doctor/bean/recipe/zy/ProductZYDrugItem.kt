/*
 * Extends the shared drug base with a unit, a per-item maximum dose, a usage note and a counter,
 * and adds a price calculation and Parcelable support. The parcel holds the base fields first,
 * then the four constructor fields. The creator reads them back in that order:
 * ProductDrugBase.CREATOR consumes the base part first, and its fields are then copied onto the
 * new item.
 */
package com.bridavo.doctor.bean.recipe.zy

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.bridavo.doctor.bean.recipe.base.ProductDrugBase
import app.common.DecimalUtils
import java.math.BigDecimal

data class ProductZYDrugItem(
    @JsonProperty("unit")
    var unit: String? = "",//单位
    @JsonProperty("quantityMax")
    var quantityMax: String? = "",//单味最大剂量
    @JsonProperty("specialUsage")
    var specialUsage: String? = "",//用法
    @JsonProperty("curNumber")
    var curNumber: Long = 1,
) : ProductDrugBase(), Parcelable {


    /**
     * copy() duplicates only the four constructor fields from this item; the base-class fields
     * below come from bean, so the result mixes both sources.
     */
    fun deepCopy(bean: ProductZYDrugItem): ProductZYDrugItem {
        val drugItem = copy()
        drugItem.pharmacopoeiaId = bean.pharmacopoeiaId//对照品id
        drugItem.productName = bean.productName//商品名称
        drugItem.availableNum = bean.availableNum//库存数量
        drugItem.salesPrice = bean.salesPrice//单价(付小数)
        drugItem.quantity = bean.quantity//购买数量
        drugItem.reason = bean.reason//购药理由
        drugItem.countryMedicareCode = bean.countryMedicareCode//国家医保编码
        return drugItem
    }

    /**
     * 该药总价
     */
    fun getPrice(): String {
        // The unit price is rounded to two places, half-up, before multiplying, and the product
        // keeps the summed scale; for example, a price of 1.235 and a quantity of 3 give 1.24 × 3
        // = 3.72.
        return (DecimalUtils.parseDecimal(salesPrice).setScale(2, BigDecimal.ROUND_HALF_UP))
            .multiply(DecimalUtils.parseDecimal(quantity)).toString()
    }

    /**
     * The base-class fields (price, quantity, ids...) are written first, then the four constructor fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(unit)
        parcel.writeString(quantityMax)
        parcel.writeString(specialUsage)
        parcel.writeLong(curNumber)
    }

    companion object CREATOR : Parcelable.Creator<ProductZYDrugItem> {
        override fun createFromParcel(parcel: Parcel): ProductZYDrugItem {
            // Must run before the four reads below, since the base part comes first in the parcel.
            val base = ProductDrugBase.CREATOR.createFromParcel(parcel)
            return ProductZYDrugItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
            ).apply {
                // The base fields are copied individually because the creator returns a separate
                // ProductDrugBase instance.
                pharmacopoeiaId = base.pharmacopoeiaId
                productName = base.productName
                availableNum = base.availableNum
                salesPrice = base.salesPrice
                quantity = base.quantity
                reason = base.reason
                countryMedicareCode = base.countryMedicareCode
            }
        }

        override fun newArray(size: Int): Array<ProductZYDrugItem?> {
            return arrayOfNulls(size)
        }
    }
}
