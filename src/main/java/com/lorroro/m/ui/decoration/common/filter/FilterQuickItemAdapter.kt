/*
 * Shows the quick_filter groups of a shared DecorationFilterState as a row of chips, one chip per
 * group, each labelled with the group's first option. A click flips the chip's selected flag,
 * writes the first option into filterChooseState through updateSelection (the same logic as in
 * FilterItemAdapter), and reports it to itemSelectListener. reload copies quick_filter again and
 * redraws the chips.
 */
package com.lorroro.m.ui.decoration.common.filter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDesignerFilterQuickBinding
import com.lorroro.m.ui.decoration.model.DecorationFilterState
import com.lorroro.m.ui.decoration.model.entity.FilterData
import com.lorroro.m.ui.decoration.model.entity.FilterItem

class FilterQuickItemAdapter(
        private val designerListUiState: DecorationFilterState) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds a copy of quick_filter. When the source is null, loadQuickFilters leaves the previous
     * contents in place.
     */
    private var quickFilters:ArrayList<FilterData>? = arrayListOf()

    init {
        loadQuickFilters()
    }

    private fun loadQuickFilters() {
        designerListUiState.filterListData?.quick_filter?.let {
            quickFilters?.clear()
            quickFilters?.addAll(it)
        }
    }

    override fun getItemCount(): Int {
        return quickFilters?.size ?: 0
    }

    /**
     * Same rules as FilterItemAdapter.updateSelection: single choice (1) replaces the group's set,
     * other types add to it, and deselect removes the item.
     */
    private fun updateSelection(view: View, titleType: String, item: FilterItem, selectType: Int) {
        if (view.isSelected) {
            if (designerListUiState.filterChooseState.containsKey(titleType)) {
                if (selectType == 1) {
                    designerListUiState.filterChooseState[titleType]?.clear()
                }
                designerListUiState.filterChooseState[titleType]?.add(item)
            } else {
                val set = mutableSetOf(item)
                designerListUiState.filterChooseState[titleType] = set
            }
        } else {
            if (designerListUiState.filterChooseState.containsKey(titleType)) {
                designerListUiState.filterChooseState[titleType]?.remove(item)
            }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FilterQuickViewHolder) {
            holder.bind(designerListUiState, quickFilters, position)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemDesignerFilterQuickBinding.inflate(inflater)
        return FilterQuickViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun reload() {
        loadQuickFilters()
        notifyDataSetChanged()
    }

    inner class FilterQuickViewHolder(viewBinding: ItemDesignerFilterQuickBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        var binding: ItemDesignerFilterQuickBinding = viewBinding

        @SuppressLint("NotifyDataSetChanged", "ResourceAsColor")
        fun bind(filterUiState: DecorationFilterState, list: ArrayList<FilterData>?, position: Int) {
            // The chip at position 0 gets its own background selector and text colours; every
            // other position uses the shared ones.
            if (position == 0) {
                binding.filterItemText.background = binding.filterItemText.resources?.getDrawable(R.drawable.selector_designer_filter_quick_first)

                binding.filterItemText.setTextColor(binding.filterItemText.resources.getColorStateList(R.color.designer_filter_quick_color_first))
            } else {
                binding.filterItemText.background = binding.filterItemText.resources?.getDrawable(R.drawable.selector_designer_filter_quick)
                binding.filterItemText.setTextColor(binding.filterItemText.resources.getColorStateList(R.color.designer_filter_quick_color))
            }
            // The label is the first option's title, so each quick group needs a non-null list
            // with at least one entry.
            list?.get(position)?.let { filterData ->
                binding.filterItemText.text = filterData.list!![0].title
            }


            // The key and select type are read from the state's quick_filter at this position,
            // which is the same source loadQuickFilters copied from.
            val titleType = filterUiState.filterListData?.quick_filter?.get(position)?.type ?: ""
            val selectType = filterUiState.filterListData?.quick_filter?.get(position)?.type_select ?: 0


            // The chip is selected if any stored choice in the group shares a title with any
            // option of this group. The label on return@forEach exits only the inner lambda call,
            // so both loops still run to the end; selectState stays true once it is set.
            var selectState = false
            designerListUiState.filterChooseState[titleType]?.forEach { filter ->
                list?.get(position)?.list!!.forEach {

                    if (filter.title == it.title) {
                        selectState = true
                        return@forEach
                    }
                }
            }

            binding.filterItemText.isSelected = selectState
            binding.filterItemText.setOnClickListener {
                it.isSelected = !it.isSelected
                // Whether the chip is selecting or deselecting, the first option is what gets
                // stored or removed and passed to itemSelectListener.
                list?.get(position)?.let { filterData ->
                    val item = filterData.list!![0]
                    updateSelection(it, titleType, item = item, selectType)
                    designerListUiState.itemSelectListener?.invoke(it, position, filterData.list!![0])
                }
                // Rebinds all chips so that, in a single-choice group, the chip that lost its
                // place in the state loses its highlight.
                if (selectType == 1) {
                    notifyDataSetChanged()
                }
            }

        }
    }
}
