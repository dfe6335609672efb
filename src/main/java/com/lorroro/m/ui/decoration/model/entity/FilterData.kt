/*
 * Filter group with a type, its description, a selection value and its FilterItem options.
 */
package com.lorroro.m.ui.decoration.model.entity

import java.util.ArrayList

data class FilterData(
        val type: String? = "",
        val type_desc: String? = "",
        val type_select: Int? = 0,
        val list: ArrayList<FilterItem>? = ArrayList()
)
