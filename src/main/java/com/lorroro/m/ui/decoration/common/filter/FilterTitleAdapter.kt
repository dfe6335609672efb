/*
 * Shows one title row for each entry in the shared filter state's filter list. Drawing is left to
 * FilterTitleViewHolder, which also gets the index of the highlighted row.
 */
package com.lorroro.m.ui.decoration.common.filter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorroro.m.databinding.ItemDesignerFilterTitleBinding
import com.lorroro.m.ui.decoration.model.DecorationFilterState

class FilterTitleAdapter(private val uiState: DecorationFilterState) :
    RecyclerView.Adapter<FilterTitleViewHolder>() {

    /**
     * If the list data or its filter list is null, the adapter shows zero rows.
     */
    override fun getItemCount() = uiState.filterListData?.filter?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterTitleViewHolder {
        val binding = ItemDesignerFilterTitleBinding.inflate(LayoutInflater.from(parent.context))
        return FilterTitleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterTitleViewHolder, position: Int) {
        holder.bindItem(uiState, position, selectedPosition)
    }

    /**
     * -1 means no row is highlighted, and bindItem treats any negative value as none.
     */
    private var selectedPosition: Int = -1

    /**
     * Only stores the index and does not notify the adapter, so rows show the new highlight once
     * the caller refreshes them.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

}
