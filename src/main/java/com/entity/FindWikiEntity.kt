/*
 * Pairs a ContentInfo list with an Int is_over value.
 */
package com.entity

class FindWikiEntity(
        val list: ArrayList<ContentInfo>,
        val is_over: Int
)
