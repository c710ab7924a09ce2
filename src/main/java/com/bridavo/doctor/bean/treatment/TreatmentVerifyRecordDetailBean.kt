/*
 * Jackson-mapped data classes that hold one treatment verification record detail: untyped order
 * data, a flag, and a list of write-off records that each nest image and product lists. Every
 * property is a nullable var with a default, so any JSON field may be missing and the classes get
 * a no-argument constructor.
 */
package com.bridavo.doctor.bean.treatment

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * order and orderProducts are declared Any? with a plain Any() default, so until JSON supplies
 * them they hold an empty object rather than null; Jackson fills untyped fields with maps, lists
 * or scalars.
 */
data class TreatmentVerifyRecordDetailBean(
    @JsonProperty("order")
    var `order`: Any? = Any(),
    @JsonProperty("orderProducts")
    var orderProducts: Any? = Any(),
    @JsonProperty("writeOffRecordDTOList")
    var writeOffRecordDTOList: List<WriteOffRecordDTO>? = listOf(),
    @JsonProperty("writeOffButton")
    var writeOffButton: Boolean? = false
) {
    /**
     * One write-off entry, keyed by writeOffId, which its nested images and products repeat.
     */
    data class WriteOffRecordDTO(
        @JsonProperty("writeOffId")
        var writeOffId: Int? = 0,
        @JsonProperty("orderId")
        var orderId: Int? = 0,
        @JsonProperty("remark")
        var remark: String? = "",
        @JsonProperty("createTime")
        var createTime: String? = "",
        @JsonProperty("adminId")
        var adminId: Int? = 0,
        @JsonProperty("adminName")
        var adminName: String? = "",
        @JsonProperty("adminPhone")
        var adminPhone: String? = "",
        @JsonProperty("rollbackAdminName")
        var rollbackAdminName: String? = "",
        @JsonProperty("rollbackAdminPhone")
        var rollbackAdminPhone: String? = "",
        @JsonProperty("rollbackTime")
        var rollbackTime: String? = "",
        @JsonProperty("treatmentCanceButton")
        var treatmentCanceButton: Boolean? = false,
        @JsonProperty("writeOffImgList")
        var writeOffImgList: List<WriteOffImg>? = listOf(),
        @JsonProperty("writeOffProductList")
        var writeOffProductList: List<WriteOffProduct>? = listOf()
    ) {
        /**
         * One image of a write-off, pointing back to its parent record through writeOffId.
         */
        data class WriteOffImg(
            @JsonProperty("id")
            var id: Int? = 0,
            @JsonProperty("writeOffId")
            var writeOffId: Int? = 0,
            @JsonProperty("url")
            var url: String? = ""
        )

        /**
         * One product line of a write-off; relOrderProductId holds an order product id, and the
         * default 0 stands in when absent.
         */
        data class WriteOffProduct(
            @JsonProperty("id")
            var id: Int? = 0,
            @JsonProperty("writeOffId")
            var writeOffId: Int? = 0,
            @JsonProperty("relOrderProductId")
            var relOrderProductId: Int? = 0,
            @JsonProperty("num")
            var num: Int? = 0,
            @JsonProperty("productName")
            var productName: String? = ""
        )
    }
}
