/*
 * Wraps a list of hint entries, each with link, name, type and request id.
 */
package com.entity

data class SearchMidHintListEntity (
    val list: List<SearchHintEntity>
){
    /**
     * This nested type is separate from the top-level SearchHintEntity in the same package.
     */
    data class SearchHintEntity(
        val link: String,
        val name: String,
        val search_request_id: String,
        val statSign: String,
        val type: Int
    )
}
