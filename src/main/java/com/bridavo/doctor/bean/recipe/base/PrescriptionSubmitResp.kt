/*
 * Jackson-bound response holding an id and a number, both defaulting to empty strings.
 */
package com.bridavo.doctor.bean.recipe.base

import com.fasterxml.jackson.annotation.JsonProperty

data class PrescriptionSubmitResp(@JsonProperty("id") var id: String? = "", @JsonProperty("no") var no: String? = "")
