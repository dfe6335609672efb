/*
 * One filter option with a numeric id, a title and an integer default flag.
 */
package com.lorroro.m.ui.decoration.model.entity

data class FilterItem(
        val id: Int? = 0,
        val title: String? = "",
        val is_default: Int? = 0
)
