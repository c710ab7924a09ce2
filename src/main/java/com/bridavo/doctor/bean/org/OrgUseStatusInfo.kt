/*
 * Carries one organization's configuration record as read from or written to JSON through Jackson,
 * with each property bound to the JSON key named in its annotation.
 */
package com.bridavo.doctor.bean.org

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a JSON
 * key that is absent keeps 0 or an empty string. An explicit JSON null sets null instead, so
 * readers must still handle null.
 */
data class OrgUseStatusInfo(

    @JsonProperty("id")
    var id: Int? = 0,
    @JsonProperty("orgId")
    var orgId: Int? = 0,
    @JsonProperty("orgCode")
    var orgCode: String? = "",
    @JsonProperty("isDel")
    var isDel: Int? = 0,
    @JsonProperty("patentPharmacyId")
    var patentPharmacyId: Int? = 0,
    @JsonProperty("herbalPharmacyId")
    var herbalPharmacyId: Int? = 0,
    @JsonProperty("grainPharmacyId")
    var grainPharmacyId: Int? = 0,
    @JsonProperty("wpcfStatus")
    var wpcfStatus: Int? = 0,
    @JsonProperty("wpcfZfStatus")
    var wpcfZfStatus: Int? = 0,
    @JsonProperty("posPayStatus")
    var posPayStatus: Int? = 0,
    @JsonProperty("createTime")
    var createTime: String? = "",
    @JsonProperty("updateTime")
    var updateTime: String? = "",
    @JsonProperty("salaryPassword")
    var salaryPassword: String? = "",
    @JsonProperty("salaryStatus")
    var salaryStatus: Int? = 0,
    @JsonProperty("allocationRate")
    var allocationRate: String? = "",
    @JsonProperty("mhsStatus")
    var mhsStatus: Int? = 0,

    @JsonProperty("visitStatus")
    var visitStatus: Int? = 0,
    @JsonProperty("mhsUserStatus")
    var mhsUserStatus: Int? = 0,
    @JsonProperty("doctorCheckStatus")
    var doctorCheckStatus: Int? = 0,
    @JsonProperty("cfPriorityStatus")
    var cfPriorityStatus: Int? = 0,
    @JsonProperty("cashierStatus")
    var cashierStatus: Int? = 0,
)
