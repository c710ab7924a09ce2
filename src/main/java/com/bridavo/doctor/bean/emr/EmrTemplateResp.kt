/*
 * Holds template items read from JSON, split into required and unrequired lists that are each
 * nullable and default to empty.
 */
package com.bridavo.doctor.bean.emr

import com.fasterxml.jackson.annotation.JsonProperty

data class EmrTemplateResp(
    @param:JsonProperty("requiredArr") var requiredArr: List<EmrTemplateItemBean>? = ArrayList(),
    @param:JsonProperty("unRequiredArr") var unRequiredArr: List<EmrTemplateItemBean>? = ArrayList(),
)
