/*
 * Value type for a category: a string id, an integer sort key and a title.
 */
package com.lorroro.m.ui.store.model.entity

data class Category(
    val category_id: String,
    val sort: Int,
    val title: String
)
