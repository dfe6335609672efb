/*
 * Holds an album category's numeric id and name; the custom toString prints the name in single
 * quotes.
 */
package com.lorroro.m.ui.trade.wikiList.bean

data class AlbumCategory(
        val category_id: Int,
        val category_name: String
) {
    override fun toString(): String {
        return "AlbumCategory(category_id=$category_id, category_name='$category_name')"
    }
}
