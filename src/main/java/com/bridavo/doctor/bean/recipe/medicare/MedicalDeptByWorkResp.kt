/*
 * Response wrapper holding the department list with its isDefault flag, both read by Jackson from
 * JSON.
 */
package com.bridavo.doctor.bean.recipe.medicare

import com.fasterxml.jackson.annotation.JsonProperty

data class MedicalDeptByWorkResp(
    /**
    {
    "isDefault": 0,
    "list": [
    {}
    ]
    }
     */
    @JsonProperty("isDefault")
    var isDefault: Int? = 0,
    @JsonProperty("list")
    var list: List<DeptByMedicareBean>? = emptyList()
)
