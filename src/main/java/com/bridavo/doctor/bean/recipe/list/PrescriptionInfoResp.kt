/*
 * Holds the data needed to display one prescription, bound from JSON by Jackson, where each
 * constructor parameter is matched to the key named in its @JsonProperty annotation. The nested
 * Product class describes one drug line, and a prescription keeps its drug lines in productList.
 * Every property is a nullable var, so a key that is present with a JSON null value sets that
 * property to null and readers must still null-check. Prices, ages, dates, dosages and quantities
 * are all kept as text, so any arithmetic needs the caller to parse them first.
 */
package com.bridavo.doctor.bean.recipe.list

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The defaults give "" for text, 0 for number and a new empty ArrayList for productList, which are
 * the values an instance gets when it is built in Kotlin without arguments. Being a data class,
 * equals, hashCode and copy cover every constructor property. Because the properties are mutable,
 * changing one after the object is stored in a hash-based set or map changes its hash code. copy
 * also shares the same productList instance instead of cloning it.
 */
data class PrescriptionInfoResp(
    @param:JsonProperty("presTypeImg") var presTypeImg: String? = "",        //方剂头部图片
    @param:JsonProperty("presTitle") var presTitle: String? = "",          //处方单头部标题
    @param:JsonProperty("presName") var presName: String? = "",            //处方单名称
    @param:JsonProperty("organizationName") var organizationName: String? = "",    //开业单位名称
    @param:JsonProperty("presSeal") var presSeal: String? = "",            //处方公章
    @param:JsonProperty("doctorType") var doctorType: String? = "",          //医生类型
    @param:JsonProperty("no") var no: String? = "",                  //处方编号
    @param:JsonProperty("visitType") var visitType: String? = "",          //就诊类型（门诊、急诊等）
    @param:JsonProperty("feeTypeShortName") var feeTypeShortName: String? = "", //处方费别类型简写
    @param:JsonProperty("feeTypeCode") var feeTypeCode: String? = "",    //处方费别简码
    @param:JsonProperty("deptName") var deptName: String? = "",          //处方科室
    @param:JsonProperty("createDate") var createDate: String? = "",        //处方创建时间
    @param:JsonProperty("patientName") var patientName: String? = "",      //处方单患者姓名
    @param:JsonProperty("patientSex") var patientSex: String? = "",       //处方单患者性别
    @param:JsonProperty("patientAge") var patientAge: String? = "",       //处方单患者年龄
    @param:JsonProperty("clinicalDiagnosis") var clinicalDiagnosis: String? = "", //临床诊断
    @param:JsonProperty("dosageForm") var dosageForm: String? = "",        //剂型编码
    @param:JsonProperty("dosageFormName") var dosageFormName: String? = "",    //剂型名称
    @param:JsonProperty("dosage") var dosage: String? = "",            //剂量
    @param:JsonProperty("medicineUsage") var medicineUsage: String? = "",     //用药方法
    @param:JsonProperty("medicineFreq") var medicineFreq: String? = "",      //用药频次
    @param:JsonProperty("medicationTime") var medicationTime: String? = "",    //用药时间/疗程
    @param:JsonProperty("contraindications") var contraindications: String? = "",//禁忌
    @param:JsonProperty("number") var number: Int? = 0,             //剂数
    @param:JsonProperty("processName") var processName: String? = "",      //工艺名称
    @param:JsonProperty("processSpecification") var processSpecification: String? = "",//工艺要求
    @param:JsonProperty("comments") var comments: String? = "",          //备注
    @param:JsonProperty("doctorSign") var doctorSign: String? = "",       //医生签名
    @param:JsonProperty("auditReviewDoctorSign") var auditReviewDoctorSign: String? = "",    //处方审核医生签名
    @param:JsonProperty("auditTrialDoctorSign") var auditTrialDoctorSign: String? = "",    //处方审核医生签名
    @param:JsonProperty("prescriptionPrice") var prescriptionPrice: String? = "", //处方金额
    @param:JsonProperty("presPeriodOfValidity") var presPeriodOfValidity: String? = "",//处方单有效期
    @param:JsonProperty("programmeIsSecret") var programmeIsSecret: String? = "",     //方案保密状态
    @param:JsonProperty("secret") var secret: String? = "",
    @param:JsonProperty("programmeId") var programmeId: String? = "",                //方案ID
    @param:JsonProperty("programmeName") var programmeName: String? = "",            //方案名字
    @param:JsonProperty("programmeType") var programmeType: String? = "",            //方案类型
    @param:JsonProperty("programmePrice") var programmePrice: String? = "",           //处方方案金额
    @param:JsonProperty("productList") var productList: MutableList<Product>? = arrayListOf(),          //处方药品列表

    @param:JsonProperty("logisticPrice") var logisticPrice: String? = ""            //处方物流费
){

    // Each drug line is a nested class rather than an inner class, so it holds no reference to the
    // enclosing prescription and can be built or parsed on its own. Its dosage, medicineFreq and
    // doctorSign share names with properties of the prescription but are separate per-drug values
    // bound from keys inside each productList element. Quantity and dosage are strings like the
    // rest, so a value of "10" stays the text "10" until a caller converts it.
    data class Product(
        @param:JsonProperty("productName") var productName: String? = "",             //药品名称
        @param:JsonProperty("standardDescAndNum") var standardDescAndNum: String? = "",   //规格
        @param:JsonProperty("dosage") var dosage: String? = "",                   //剂量
        @param:JsonProperty("dosageUnit") var dosageUnit: String? = "",             //剂量单位
        @param:JsonProperty("drugUsage") var drugUsage: String? = "",               //用药方式
        @param:JsonProperty("medicineFreq") var medicineFreq: String? = "",           //用药频次
        @param:JsonProperty("quantity") var quantity: String? = "",                 //数量
        @param:JsonProperty("quantityUnit") var quantityUnit: String? = "",           //药品单位
        @param:JsonProperty("doctorSign") var doctorSign: String? = "",               //医生签名
        @param:JsonProperty("specialUsage") var specialUsage: String? = ""        //特殊用法
    )
}
