/*
 * Recommended classification text and link with its goods list; wikiId is mutable and starts
 * empty.
 */
package com.entity

import java.util.ArrayList

class RecommendWikiEntity(
    val classify_id: String,
    val classify_name: String,
    val desc: String,
    val title: String,
    val link: String,
    val statSign: String?,
    val wiki_list: ArrayList<MallGoodsInfo>) {
    var wikiId: String? = ""
}
