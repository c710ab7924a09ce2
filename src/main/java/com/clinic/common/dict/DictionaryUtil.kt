/*
 * Maps a body-data field code to its unit through a fixed table. A null or unknown code gives an
 * empty string.
 */
package com.clinic.common.dict

/** Units of the body-data fields of a medical record, by field code. */
object DictionaryUtil {
    private val units = mapOf(
        "weight" to "kg", "temperature" to "℃", "systolicPressure" to "mmHg", "diastolicPressure" to "mmHg",
        "heartRate" to "次/分", "bloodSugar" to "mmol/L",
    )

    /** The unit of the code; "" for a code without one. */
    fun getDictName(code: String?): String = units[code].orEmpty()
}
