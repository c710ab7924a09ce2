/*
 * Models one prescription entry: its type, pickup route, doctor remarks, cost estimate, split
 * flag, drug list and extra info. It can be shown as one row kind in a multi-type list and passed
 * between Android components as a Parcelable. getItemType turns the recipe type string into a
 * view-type number for the adapter. Identity rests only on itemId, a random UUID made at
 * construction unless one is passed in, so changing any other field never changes equality.
 * writeToParcel and createFromParcel share one field order, with a 0/1 presence int before each
 * nullable object, so a new field must go at the same spot in both.
 */
package com.bridavo.doctor.bean.recipe.project

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.bridavo.doctor.bean.recipe.CostEstimateBean
import com.bridavo.doctor.bean.recipe.PresTypeBean
import com.bridavo.doctor.bean.recipe.base.ProductDrugBase
import com.bridavo.doctor.bean.recipe.base.ProductExtraInfo
import com.bridavo.doctor.bean.recipe.medicare.PharmacyBean
import unnamed.RecipeTypeBean
import java.util.UUID

data class RecipeProjectBean(
    var recipeType: RecipeTypeBean?,
    val itemId: String = UUID.randomUUID().toString(),
    var presTypeBean: PresTypeBean? = null,
    var pharmacy: PharmacyBean? = null,//取药途径
    var comments: String? = "",//医生备注
    var costEstimateBean: CostEstimateBean? = null,//费用预估
    var canSplit: Boolean? = false,
    var productDrugList: List<ProductDrugBase>? = mutableListOf(),
    var productExtraInfo: ProductExtraInfo? = null,
) : MultiItemEntity, Parcelable {

    /**
     * Returns 0 when recipeType or its type is null or unrecognised; "grain" shares 2 with
     * "herbal", so both get the same view type.
     */
    override fun getItemType(): Int {
        val type = when (this.recipeType?.type) {
            "herbal", "grain" -> 2//中药
            "patent" -> 1//中成药
            "treatment" -> 3//诊疗项目处方
            "material" -> 4//材料
            else -> 0
        }
        return type
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RecipeProjectBean

        // Only itemId is compared: two beans with identical contents but different itemIds are
        // unequal, while copy() keeps itemId, so a copy with changed fields still equals its
        // source.
        if (itemId != other.itemId) return false

        return true
    }


    override fun hashCode(): Int {
        // Hashes itemId alone to stay consistent with equals; itemId is a val, so the hash cannot
        // change while the bean is held in a set or used as a map key.
        var result = itemId.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable object is prefixed with 1 when present and 0 when null, matching the
        // readInt() == 0 checks in createFromParcel.
        if (recipeType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recipeType!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(itemId)
        if (presTypeBean == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            presTypeBean!!.writeToParcel(parcel, flags)
        }
        if (pharmacy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pharmacy!!.writeToParcel(parcel, flags)
        }
        // comments takes no presence flag because writeString and readString carry null
        // themselves.
        parcel.writeString(comments)
        if (costEstimateBean == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            costEstimateBean!!.writeToParcel(parcel, flags)
        }
        // A nullable Boolean takes two ints: the presence flag, then 1 for true or 0 for false;
        // for example, false writes 1,0 and null writes just 0.
        if (canSplit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (canSplit!!) 1 else 0)
        }
        // The list is written as a flag, then its size, then each element via writeParcelable,
        // which records the class name so readParcelable can rebuild the concrete subtype.
        if (productDrugList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productDrugList!!.size)
            for (element in productDrugList!!) {
                parcel.writeParcelable(element as Parcelable, flags)
            }
        }
        if (productExtraInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productExtraInfo!!.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RecipeProjectBean> {
        override fun createFromParcel(parcel: Parcel): RecipeProjectBean {
            val recipeType = if (parcel.readInt() == 0) null else RecipeTypeBean.CREATOR.createFromParcel(parcel)
            // The non-null assertion holds because writeToParcel always writes itemId, a non-null
            // val; reusing it keeps the restored bean equal to the one that was sent.
            val itemId = parcel.readString()!!
            val presTypeBean = if (parcel.readInt() == 0) null else PresTypeBean.CREATOR.createFromParcel(parcel)
            val pharmacy = if (parcel.readInt() == 0) null else PharmacyBean.CREATOR.createFromParcel(parcel)
            val comments = parcel.readString()
            val costEstimateBean =
                if (parcel.readInt() == 0) null else CostEstimateBean.CREATOR.createFromParcel(parcel)
            // Reads the presence flag, then the value, so null, false and true all round-trip
            // distinctly.
            val canSplit = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val productDrugList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ProductDrugBase>(size)
                for (index in 0 until size) {
                    // This class's class loader is passed so that readParcelable can locate the
                    // concrete drug classes named in the parcel.
                    list.add(parcel.readParcelable<ProductDrugBase>(RecipeProjectBean::class.java.classLoader)!!)
                }
                list
            }
            val productExtraInfo =
                if (parcel.readInt() == 0) null else ProductExtraInfo.CREATOR.createFromParcel(parcel)
            return RecipeProjectBean(
                recipeType,
                itemId,
                presTypeBean,
                pharmacy,
                comments,
                costEstimateBean,
                canSplit,
                productDrugList,
                productExtraInfo
            )
        }

        override fun newArray(size: Int): Array<RecipeProjectBean?> {
            return arrayOfNulls(size)
        }
    }
}
