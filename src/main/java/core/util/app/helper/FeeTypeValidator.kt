/*
 * Answers prescription questions from fixed code sets: two medicare fee codes, two codes that use
 * the self-paid pharmacy list, and three drug-form codes. Several methods are aliases of one test,
 * so they always agree. Every method that takes an argument answers false for null.
 */
package core.util.app.helper

import com.bridavo.doctor.bean.recipe.medicare.FeeTypeBean

/**
 * Rules that depend on the fee type (how the patient pays), the recipe source and the programme
 * type of an invoked prescription.
 */
object FeeTypeValidator {
    private val MEDICARE = setOf("yiBaoMenZhenZhiFu", "yiBaoYiDongZhiFu")
    private val ZI_FEE_PHARMACY = setOf("ziFee", "waiPeiChuFang")
    private val DRUG_FORMS = setOf("herbal", "grain", "patent")
    private const val ASK_SOURCE = "问诊"

    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val validator: FeeTypeValidator get() = this

    /** Medical insurance payment: diagnoses and departments need medicare codes. */
    fun isMedicareFeeType(feeTypeCode: String?): Boolean = feeTypeCode in MEDICARE

    fun needsCityCode(feeTypeCode: String?): Boolean = isMedicareFeeType(feeTypeCode)

    fun useCityMedicareCode(feeTypeCode: String?): Boolean = isMedicareFeeType(feeTypeCode)

    /**
     * Remarks are needed exactly when the fee type is medicare. A null bean counts as not
     * medicare.
     */
    fun needRemarks(feeType: FeeTypeBean?): Boolean = isMedicareFeeType(feeType?.feeTypeCode)

    /** A selected fee type with a code. */
    fun isValidFeeType(feeType: FeeTypeBean?): Boolean = !feeType?.feeTypeCode.isNullOrEmpty()

    /** Fee types whose pharmacy is picked from the self-paid pharmacy list. */
    fun needsZiFeePharmacy(feeType: FeeTypeBean?): Boolean = feeType?.feeTypeCode in ZI_FEE_PHARMACY

    /** The pharmacy can be switched among the self-paid pharmacies. */
    fun isValid(feeType: FeeTypeBean?): Boolean = needsZiFeePharmacy(feeType)

    /**
     * Auto-splitting follows the same self-paid pharmacy codes: ziFee gives true, and a medicare
     * code gives false.
     */
    fun isAutoSplit(feeType: FeeTypeBean?): Boolean = needsZiFeePharmacy(feeType)

    /**
     * A drug recipe type (which takes a prescription category) or a medicare fee type (which
     * supports the chronic disease inquiry).
     */
    fun isSupported(code: String?): Boolean = code in DRUG_FORMS || isMedicareFeeType(code)

    /**
     * Accepts the same three codes as isSupported, but without the medicare ones. So herbal is
     * true for both methods, while a medicare code is true only for isSupported.
     */
    fun isDrugForm(dosageForm: String?): Boolean = dosageForm in DRUG_FORMS

    /** A recipe opened from an online consultation. */
    fun isOnlineSource(source: String?): Boolean = source == ASK_SOURCE

    /** Online consultations are follow-up visits. */
    fun isRevisitSource(source: String?): Boolean = source == ASK_SOURCE

    /**
     * Covers both classical codes, whereas isUserProgramme matches only the secret one.
     */
    fun isClassicalProgramme(programmeType: String?): Boolean =
        programmeType == "classical" || programmeType == "secrecyClassical"

    /** A secret classical programme: its drugs are hidden, the doctor only sets the usage. */
    fun isUserProgramme(programmeType: String?): Boolean = programmeType == "secrecyClassical"

    /** Referral treatment orders are self-paid. */
    fun getFeeType(): FeeTypeBean = FeeTypeBean("ziFee", "自费", "自费")
}
