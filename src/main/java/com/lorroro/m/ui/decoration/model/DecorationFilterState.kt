/*
 * Holds the state of a decoration filter: the loaded filter list data, the items chosen under each
 * key, and optional callbacks for key clicks, item clicks and item selection.
 */
package com.lorroro.m.ui.decoration.model

import android.view.View
import com.lorroro.m.ui.decoration.model.entity.DesignerFilterListData
import com.lorroro.m.ui.decoration.model.entity.FilterItem

/**
 * filterChooseState defaults to a LinkedHashMap, so keys keep their insertion order; each key maps
 * to a mutable set of chosen FilterItem values.
 */
class DecorationFilterState(
    var filterListData: DesignerFilterListData? = null,
    var filterChooseState: MutableMap<String, MutableSet<FilterItem>> = LinkedHashMap(),
    var stringClickListener: ((view: View, position: Int, key: String) -> Unit)? = null,
    var itemClickListener: ((view: View, position: Int, item: FilterItem) -> Unit)? = null,
    var itemSelectListener: ((view: View, position: Int, item: FilterItem) -> Unit)? = null
)
