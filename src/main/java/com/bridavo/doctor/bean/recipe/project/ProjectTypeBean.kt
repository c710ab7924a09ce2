/*
 * Holds a dosage form and a name, bound by Jackson to the same-named JSON keys.
 */
package com.bridavo.doctor.bean.recipe.project

import com.fasterxml.jackson.annotation.JsonProperty

data class ProjectTypeBean(@JsonProperty("dosageForm") var dosageForm: String? = "",
                           @JsonProperty("name") var name: String? = "")
