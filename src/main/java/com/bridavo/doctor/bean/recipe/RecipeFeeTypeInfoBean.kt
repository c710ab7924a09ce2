/*
 * Holds a prescription's fee type data and moves it between Android components as a Parcel, while
 * the Jackson annotations bind each property to a JSON key of the same name. writeToParcel and
 * CREATOR.createFromParcel form a strict pair: the reader consumes ints, strings and nested
 * payloads in exactly the order the writer emits them. Adding, removing or reordering a property
 * therefore means changing both methods together. Nested beans are flattened through their own
 * writeToParcel and rebuilt through their own CREATOR.
 */
package com.bridavo.doctor.bean.recipe

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import com.bridavo.doctor.bean.recipe.medicare.DeptByMedicareBean
import com.bridavo.doctor.bean.recipe.medicare.FeeTypeBean
import com.bridavo.doctor.bean.recipe.medicare.PharmacyIdsInfo

/**
 * @Description:    处方费用类型信息。
 */
data class RecipeFeeTypeInfoBean(
    /**
     * 处方费用基础类型列表
     */
    @JsonProperty("feeTypeBase")
    var feeTypeBase: List<FeeTypeBean>? = emptyList(),

    /**
     * 处方药房
     */
    @JsonProperty("pharmacyIds")
    var pharmacyIds: PharmacyIdsInfo? = PharmacyIdsInfo(),

    /**
     * 流转策略
     */
    @JsonProperty("transferStrategy")
    var transferStrategy: String? = "",

    /**
     * 处方费用类型
     */
    @JsonProperty("feeTypeBean")
    var feeTypeBean: FeeTypeBean? = null,

    /**
     * 医保科室信息
     */
    @JsonProperty("deptByMedicareBean")
    var deptByMedicareBean: DeptByMedicareBean? = null,
    /**
     * 临床诊断
     */
    @JsonProperty("diagnosisList")
    var diagnosisList: MutableList<ClinicalDiagnosisBean>? = mutableListOf()

 ) : Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var property into a local lets the null check smart-cast it, which Kotlin
        // does not allow on a mutable property.
        val feeTypeBase = this.feeTypeBase
        if (feeTypeBase == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count precedes the elements so the reader knows how many payloads to consume;
            // two fee types are written as 1, 2, then both payloads.
            parcel.writeInt(feeTypeBase.size)
            for (bean in feeTypeBase) {
                // Elements carry no presence flag of their own, which the non-null element type
                // permits.
                bean.writeToParcel(parcel, flags)
            }
        }
        val pharmacyIds = this.pharmacyIds
        if (pharmacyIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pharmacyIds.writeToParcel(parcel, flags)
        }
        // writeString records null by itself, so this field needs no separate flag, and readString
        // gives null back.
        parcel.writeString(transferStrategy)
        val feeTypeBean = this.feeTypeBean
        if (feeTypeBean == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            feeTypeBean.writeToParcel(parcel, flags)
        }
        val deptByMedicareBean = this.deptByMedicareBean
        if (deptByMedicareBean == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deptByMedicareBean.writeToParcel(parcel, flags)
        }
        // Encoded the same way as feeTypeBase: flag, count, then each diagnosis payload.
        val diagnosisList = this.diagnosisList
        if (diagnosisList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(diagnosisList.size)
            for (bean in diagnosisList) {
                bean.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Zero declares that the flattened data holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecipeFeeTypeInfoBean> {
        override fun createFromParcel(parcel: Parcel): RecipeFeeTypeInfoBean {
            // Starting at null makes a 0 flag rebuild a null property rather than the
            // constructor's empty default, while a list written as 1, 0 reads back as an empty
            // ArrayList.
            var feeTypeBase: ArrayList<FeeTypeBean>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                feeTypeBase = ArrayList(size)
                var index = 0
                while (index != size) {
                    feeTypeBase.add(FeeTypeBean.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            // Each read here must follow writeToParcel's order, because one skipped or extra read
            // shifts every later value.
            val pharmacyIds = if (parcel.readInt() == 0) null else PharmacyIdsInfo.CREATOR.createFromParcel(parcel)
            val transferStrategy = parcel.readString()
            val feeTypeBean = if (parcel.readInt() == 0) null else FeeTypeBean.CREATOR.createFromParcel(parcel)
            val deptByMedicareBean =
                if (parcel.readInt() == 0) null else DeptByMedicareBean.CREATOR.createFromParcel(parcel)
            var diagnosisList: ArrayList<ClinicalDiagnosisBean>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                diagnosisList = ArrayList(size)
                var index = 0
                while (index != size) {
                    diagnosisList.add(ClinicalDiagnosisBean.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            // Arguments are positional and follow the constructor's parameter order.
            return RecipeFeeTypeInfoBean(
                feeTypeBase,
                pharmacyIds,
                transferStrategy,
                feeTypeBean,
                deptByMedicareBean,
                diagnosisList
            )
        }

        /**
         * Supplies typed arrays for the Parcelable framework, every slot null.
         */
        override fun newArray(size: Int): Array<RecipeFeeTypeInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
