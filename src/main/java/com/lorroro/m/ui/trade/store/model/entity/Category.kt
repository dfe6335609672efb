/*
 * One category entry. As a data class, its equality and copies use category_id, sort and title.
 */
package com.lorroro.m.ui.trade.store.model.entity

data class Category(
        val category_id: String,
        val sort: Int,
        val title: String
)
