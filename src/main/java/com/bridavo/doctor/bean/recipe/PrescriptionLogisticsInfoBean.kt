/*
 * Maps a prescription's delivery details with Jackson: the top level says how it is delivered and
 * to whom, pickup holds who collects it, and logistics holds the courier and its tracking steps.
 */
package com.bridavo.doctor.bean.recipe

import com.fasterxml.jackson.annotation.JsonProperty

/** How a prescription reaches the patient: self pick-up (1) or delivery. */
data class PrescriptionLogisticsInfoBean(
    @JsonProperty("logisticsType") var logisticsType: Int? = 0,
    @JsonProperty("shippingName") var shippingName: String? = "",
    @JsonProperty("shippingMobile") var shippingMobile: String? = "",
    @JsonProperty("shippingAddress") var shippingAddress: String? = "",
    @JsonProperty("pickup") var pickup: Pickup? = null,
    @JsonProperty("logistics") var logistics: Logistics? = null,
) {
    data class Pickup(
        @JsonProperty("isPickup") var isPickup: Int? = 0,
        @JsonProperty("pickupName") var pickupName: String? = "",
        @JsonProperty("pickupMobile") var pickupMobile: String? = "",
    )

    /**
     * list holds the tracking entries, each a time and a text, and defaults to empty when the
     * field is absent.
     */
    data class Logistics(
        @JsonProperty("expName") var expName: String? = "",
        @JsonProperty("number") var number: String? = "",
        @JsonProperty("list") var list: List<Trace>? = emptyList(),
    )

    data class Trace(
        @JsonProperty("time") var time: String? = "",
        @JsonProperty("context") var context: String? = "",
    )
}
