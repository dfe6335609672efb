/*
 * Pairs a list of content items with a non-null view_all_link string.
 */
package com.entity

class BrandCollegeEntity(
        val view_all_link: String,
        val list: ArrayList<ContentInfo>
)
