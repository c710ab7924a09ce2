package com.bridavo.doctor.bean.recipe

import com.fasterxml.jackson.annotation.JsonProperty

/** The usage choices of a herbal prescription. */
data class DrugUserZYBean(
    @JsonProperty("medicineUsage") var medicineUsage: List<String>? = emptyList(),
    @JsonProperty("medicineFreq") var medicineFreq: List<String>? = emptyList(),
    @JsonProperty("medicationTime") var medicationTime: List<String>? = emptyList(),
    @JsonProperty("dosage") var dosage: List<String>? = emptyList(),
    @JsonProperty("contraindications") var contraindications: List<String>? = emptyList(),
)
