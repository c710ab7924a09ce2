/*
 * Holds one JSON-bound EMR template field, whose flag decides whether it counts as required.
 */
package com.bridavo.doctor.bean.emr

import com.fasterxml.jackson.annotation.JsonProperty

data class EmrTemplateItemBean(

    @param:JsonProperty("code") var code: String? = "",
    @param:JsonProperty("name") var name: String? = "",
    @param:JsonProperty("flag") var flag: Int? = 0,
    @param:JsonProperty("value") var value: String? = "",

    ) {
    /**
     * Flags 0 and 1 count as required; a null flag or any other value does not.
     */
    fun isRequired(): Boolean {
        return flag == 0 || flag == 1
    }
}
