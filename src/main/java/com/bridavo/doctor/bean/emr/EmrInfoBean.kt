/*
 * Holds one medical record that Jackson maps from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must change together
 * whenever a field is added, removed or moved. The two lists and id are each preceded by a
 * presence flag: 0 means null and 1 means a value follows. Each list also writes its size, then
 * its elements through their own bean's parcel code.
 */
package com.bridavo.doctor.bean.emr

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.bridavo.doctor.bean.file.AttachmentBean
import com.bridavo.doctor.bean.recipe.ClinicalDiagnosisBean

/**
 * Every parameter has a default, so on the JVM Kotlin also generates a no-argument constructor.
 * The defaults are non-null, but JSON or a parcel can still set any field to null.
 */
data class EmrInfoBean(
    @JsonProperty("diagnosisList") var diagnosisList: List<ClinicalDiagnosisBean>? = arrayListOf(),
    @JsonProperty("presMark") var presMark: String? = "", //备注
    @JsonProperty("diseaseTime") var diseaseTime: String? = "", //发病时间
    @JsonProperty("visitType") var visitType: String? = "", //就诊类型
    @JsonProperty("principalAction") var principalAction: String? = "", //主诉
    @JsonProperty("presentMedicalHistory") var presentMedicalHistory: String? = "", //现病史
    @JsonProperty("pastMedicalHistory") var pastMedicalHistory: String? = "", //既往史
    @JsonProperty("fourDiagnostic") var fourDiagnostic: String? = "", //四诊
    @JsonProperty("disposalOpinion") var disposalOpinion: String? = "", //处理意见
    @JsonProperty("assistCheck") var assistCheck: String? = "", //辅助检查
    @JsonProperty("weight") var weight: String? = "", //体重
    @JsonProperty("temperature") var temperature: String? = "", //体温
    @JsonProperty("diastolicPressure") var diastolicPressure: String? = "", //舒张压 (低压)
    @JsonProperty("systolicPressure") var systolicPressure: String? = "", //收缩压 (高压)
    @JsonProperty("heartRate") var heartRate: String? = "", //心率
    @JsonProperty("bloodSugar") var bloodSugar: String? = "", //血糖
    @JsonProperty("id") var id: Int? = 0, //病历id
    @JsonProperty("attachments") var attachments: String? = "", //附件
    @JsonProperty("attachmentList") var attachmentList: List<AttachmentBean>? = emptyList(),
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmrInfoBean> {

            override fun createFromParcel(parcel: Parcel): EmrInfoBean {
                val diagnosisList1: ArrayList<ClinicalDiagnosisBean>?
                diagnosisList1 = if (parcel.readInt() == 0) null else {
                    val diagnosisList = ArrayList<ClinicalDiagnosisBean>()
                    repeat(parcel.readInt()) {
                        // The nested CREATOR must consume exactly what the element's writeToParcel
                        // wrote, or every field read after the list is shifted.
                        diagnosisList.add(ClinicalDiagnosisBean.CREATOR.createFromParcel(parcel))
                    }
                    diagnosisList
                }
                // readString returns null where writeString wrote null, so null text fields come
                // back as null, not as their empty defaults.
                val presMark1 = parcel.readString()
                val diseaseTime1 = parcel.readString()
                val visitType1 = parcel.readString()
                val principalAction1 = parcel.readString()
                val presentMedicalHistory1 = parcel.readString()
                val pastMedicalHistory1 = parcel.readString()
                val fourDiagnostic1 = parcel.readString()
                val disposalOpinion1 = parcel.readString()
                val assistCheck1 = parcel.readString()
                val weight1 = parcel.readString()
                val temperature1 = parcel.readString()
                val diastolicPressure1 = parcel.readString()
                val systolicPressure1 = parcel.readString()
                val heartRate1 = parcel.readString()
                val bloodSugar1 = parcel.readString()
                // An id of 0 is written as the ints 1, 0 and reads back as 0, which stays distinct
                // from a null id written as a single 0.
                val id1 = if (parcel.readInt() == 0) null else parcel.readInt()
                val attachments1 = parcel.readString()
                val attachmentList1: ArrayList<AttachmentBean>?
                attachmentList1 = if (parcel.readInt() == 0) null else {
                    val attachmentList = ArrayList<AttachmentBean>()
                    repeat(parcel.readInt()) {
                        attachmentList.add(AttachmentBean.CREATOR.createFromParcel(parcel))
                    }
                    attachmentList
                }
                return EmrInfoBean(
                    diagnosisList1,
                    presMark1,
                    diseaseTime1,
                    visitType1,
                    principalAction1,
                    presentMedicalHistory1,
                    pastMedicalHistory1,
                    fourDiagnostic1,
                    disposalOpinion1,
                    assistCheck1,
                    weight1,
                    temperature1,
                    diastolicPressure1,
                    systolicPressure1,
                    heartRate1,
                    bloodSugar1,
                    id1,
                    attachments1,
                    attachmentList1,
                )
            }

            override fun newArray(size: Int): Array<EmrInfoBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Kotlin cannot smart-cast a mutable class property after a null check, so the !! calls
        // below are what reach the value.
        if (diagnosisList == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(diagnosisList!!.size)
            // Each element is written with the same flags that this call received.
            diagnosisList!!.forEach { it.writeToParcel(out, flags) }
        }
        out.writeString(presMark)
        out.writeString(diseaseTime)
        out.writeString(visitType)
        out.writeString(principalAction)
        out.writeString(presentMedicalHistory)
        out.writeString(pastMedicalHistory)
        out.writeString(fourDiagnostic)
        out.writeString(disposalOpinion)
        out.writeString(assistCheck)
        out.writeString(weight)
        out.writeString(temperature)
        out.writeString(diastolicPressure)
        out.writeString(systolicPressure)
        out.writeString(heartRate)
        out.writeString(bloodSugar)
        // This writes the presence flag and then the value, in the same order createFromParcel
        // reads it.
        if (id == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(id!!)
        }
        out.writeString(attachments)
        // The attachment list goes last, matching the final read in createFromParcel.
        if (attachmentList == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(attachmentList!!.size)
            attachmentList!!.forEach { it.writeToParcel(out, flags) }
        }
    }

}
