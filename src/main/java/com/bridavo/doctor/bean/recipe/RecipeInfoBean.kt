/*
 * Carries a prescription's fee type, medicare department and clinical diagnoses and flattens them
 * into an Android Parcel. The encoding matches the last three fields of RecipeFeeTypeInfoBean, but
 * the two parcels are not interchangeable, since this one lacks the leading fields. The class
 * carries no JSON annotations. createFromParcel must read in the order writeToParcel writes.
 */
package com.bridavo.doctor.bean.recipe

import android.os.Parcel
import android.os.Parcelable

import com.bridavo.doctor.bean.recipe.medicare.DeptByMedicareBean
import com.bridavo.doctor.bean.recipe.medicare.FeeTypeBean

data class RecipeInfoBean(
    /**
     * 处方费用类型
     */
    var feeTypeBean: FeeTypeBean? = null,

    /**
     * 医保科室信息
     */
    var deptByMedicareBean: DeptByMedicareBean? = null,
    /**
     * 临床诊断
     */
    var diagnosisList: MutableList<ClinicalDiagnosisBean>? = mutableListOf()

) : Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy lets the null check smart-cast the mutable property.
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
        val diagnosisList = this.diagnosisList
        if (diagnosisList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements; three diagnoses become 1, 3, then three payloads.
            parcel.writeInt(diagnosisList.size)
            for (bean in diagnosisList) {
                bean.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecipeInfoBean> {
        override fun createFromParcel(parcel: Parcel): RecipeInfoBean {
            // Reads mirror the write order: fee type, department, then diagnoses.
            val feeTypeBean = if (parcel.readInt() == 0) null else FeeTypeBean.CREATOR.createFromParcel(parcel)
            val deptByMedicareBean =
                if (parcel.readInt() == 0) null else DeptByMedicareBean.CREATOR.createFromParcel(parcel)
            // A 0 flag leaves the list null, and a written empty list comes back as an empty
            // ArrayList.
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
            return RecipeInfoBean(feeTypeBean, deptByMedicareBean, diagnosisList)
        }

        /**
         * Builds an array of the requested size with all slots null.
         */
        override fun newArray(size: Int): Array<RecipeInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
