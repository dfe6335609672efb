/*
 * Holds one resource with its author, origin, link, creation time, and lists of title and content
 * pieces.
 */
package com.entity

/**
 * Only is_show_reply and source are var; every other field is fixed at construction.
 */
data class ResourceInfo(
    val resource_type: String,
    val author_id: String,
    val resource_id: String,
    val origin_id: String,
    var is_show_reply: Boolean,
    val interaction_type: String,
    val remark: String?,
    val cover_url: String?,
    val created_at: Int,
    val id: String,
    val link_url: String,
    var source: String?,
    val content: List<Title>,
    val title: List<Title>
)
