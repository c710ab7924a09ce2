/*
 * Generic Jackson-mapped search result that pairs a keyword with its matching drugs of type T.
 */
package com.bridavo.doctor.bean.recipe

import com.fasterxml.jackson.annotation.JsonProperty

data class ProductSearchBean<T>(
    @JsonProperty("keyword")
    var keyword: String? = "",
    @JsonProperty("drugs")
    var drugs: List<T>? = arrayListOf()
)
