/*
 * Filter and sort options for a designer list; the constructor defaults each list to empty and
 * sort to null.
 */
package com.lorroro.m.ui.decoration.model.entity

import java.util.ArrayList

data class DesignerFilterListData (
    val filter: ArrayList<FilterData>? = arrayListOf(),
    val sort: FilterSoftData? = null,
    val filter_more: ArrayList<FilterData>? = arrayListOf(),
    val quick_filter: ArrayList<FilterData>? = arrayListOf()
)
