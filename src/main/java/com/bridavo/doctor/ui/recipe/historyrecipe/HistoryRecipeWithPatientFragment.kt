/*
 * Sets the patient, invoke flag and dosage form as arguments, which the inherited history list
 * reads when it loads pages and opens details.
 */
package com.bridavo.doctor.ui.recipe.historyrecipe

import androidx.core.os.bundleOf

/** One patient's past prescriptions of a dosage form, opened to be invoked into a new one. */
class HistoryRecipeWithPatientFragment : HistoryRecipeListFragment() {
    companion object {
        fun newInstance(patientId: String?, isInvoke: Boolean, dosageForm: String?) = HistoryRecipeWithPatientFragment().apply {
            arguments = bundleOf("patientId" to patientId, "isInvoke" to isInvoke, "dosageForm" to dosageForm)
        }
    }
}
