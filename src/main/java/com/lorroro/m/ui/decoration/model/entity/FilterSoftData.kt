/*
 * Like FilterData without the type_select value; lists FilterItem options.
 */
package com.lorroro.m.ui.decoration.model.entity

import java.util.ArrayList

data class FilterSoftData(
        val type: String? = "",
        val type_desc: String? = "",
        val list: ArrayList<FilterItem>? = ArrayList()
)
