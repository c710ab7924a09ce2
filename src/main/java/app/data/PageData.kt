/*
 * Holds one page as Jackson reads it: an endpoint fills list or records, and page or pageNo with
 * totalPage, and every field it leaves out keeps its default.
 */
package app.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One page of a paged list: the items (some endpoints name them "records"), the total count and
 * the page number.
 */
data class PageData<T>(
    @JsonProperty("list") var list: List<T>? = null,
    @JsonProperty("records") var records: List<T>? = null,
    @JsonProperty("total") var total: Int = 0,
    @JsonProperty("page") var page: Int = 1,
) {
    /** Some endpoints page as pageNo of totalPage. */
    @JsonProperty("pageNo") var pageNo: Int = 1
    /**
     * Stays 0 unless the response carries it.
     */
    @JsonProperty("totalPage") var totalPage: Int = 0
}
