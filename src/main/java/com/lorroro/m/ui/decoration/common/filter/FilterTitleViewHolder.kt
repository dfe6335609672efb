/*
 * Draws one filter title from the shared filter state and sends taps back through the state's
 * click listener, along with the filter's type string. Selection reflects the choices already
 * made, and activation marks the highlighted row.
 */
package com.lorroro.m.ui.decoration.common.filter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.databinding.ItemDesignerFilterTitleBinding
import com.lorroro.m.ui.decoration.model.DecorationFilterState
import com.lorroro.m.ui.decoration.model.entity.FilterData

class FilterTitleViewHolder(viewBinding: ItemDesignerFilterTitleBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    var binding: ItemDesignerFilterTitleBinding = viewBinding

    private fun onItemClick(
        filterUiState: DecorationFilterState,
        position: Int,
        data: FilterData,
        view: View,
    ) {
        // The analytics agent records the click before the listener is called.
        VdsAgent.lambdaOnClick(view)
        // A null type is sent as an empty string, and nothing happens if no listener is set.
        filterUiState.stringClickListener?.invoke(view, position, data.type ?: "")
    }

    fun bindItem(
        filterUiState: DecorationFilterState,
        position: Int,
        selectedPosition: Int,
    ) {
        filterUiState.filterListData?.filter?.get(position)?.let {
            binding.filterTitleText.text = it.type_desc
            // Selected means a choice exists. For "type_filter_more" it is true if any filter in
            // filter_more has a non-empty entry in filterChooseState, so one chosen extra filter
            // out of three selects it. Any other entry checks only its own type.
            binding.filterTitleText.isSelected = when (it.type) {
                "type_filter_more" -> filterUiState.filterListData?.filter_more?.any { filter ->
                    filterUiState.filterChooseState.containsKey(filter.type) && filterUiState.filterChooseState[filter.type].isNullOrEmpty().not()
                } ?: false
                else -> filterUiState.filterChooseState[it.type].isNullOrEmpty().not()
            }
            // Default -1 never matches a position, so no row is activated until an index is set.
            binding.filterTitleText.isActivated = selectedPosition >= 0 && position == selectedPosition
            // The listener captures this bind's position and data, and it is replaced on every
            // bind.
            binding.filterTitleText.setOnClickListener { view ->
                onItemClick(
                    filterUiState,
                    position,
                    it,
                    view
                )
            }
        }

    }

}
