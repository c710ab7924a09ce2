package app.recipe.store

/** A dosage form to filter prescriptions by: its name and the code the backend takes ("" for all). */
data class DosageFormItem(val name: String?, val code: String?)
