/*
 * A stateless facade over RecipeDataStore.operations. Writes stamp presMark before saving, reads
 * return whatever the store holds, and the paired names are aliases.
 */
package app.recipe.store.util

import app.recipe.store.RecipeDataStore
import com.bridavo.doctor.bean.recipe.ClinicalDiagnosisBean
import com.bridavo.doctor.bean.recipe.DiseasesOriginalBean

/**
 * The diagnoses chosen for the prescription being written, kept by the recipe store (memory and
 * MMKV). A filed chronic disease (beiAnManBing "是") makes it a chronic/major-illness prescription.
 */
object DiagnosisCache {

    fun setDiagnosisListBean(bean: DiseasesOriginalBean?) {
        // Gives "mb" when any diagnosis carries that flag, otherwise "mz", also for an empty or
        // missing list; a null bean is saved as null, unmarked.
        bean?.presMark = if (bean?.diagnosisList?.any { it.beiAnManBing == "是" } == true) "mb" else "mz"
        RecipeDataStore.operations.saveDiseasesOriginal(bean)
    }

    fun saveDiseases(bean: DiseasesOriginalBean?) = setDiagnosisListBean(bean)

    fun getDiagnosisListBean(): DiseasesOriginalBean? = RecipeDataStore.operations.getDiseasesOriginal()

    fun getDiagnosisBean(): DiseasesOriginalBean? = getDiagnosisListBean()

    /** The names joined for the clinicalDiagnosis field, e.g. "感冒，咳嗽". */
    fun buildClinicalDiagnosis(list: List<ClinicalDiagnosisBean>?): String =
        list.orEmpty().mapNotNull { it.name?.takeIf(String::isNotBlank) }.joinToString("，")
}
