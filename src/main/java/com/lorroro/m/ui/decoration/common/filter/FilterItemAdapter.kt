/*
 * Shows filter options from a shared DecorationFilterState and writes the user's picks back into
 * its filterChooseState map, which is keyed by a group type string. In "type_filter_more" mode
 * each row is a titled group whose options are inflated as child views. In any other mode each row
 * is one option, taken from the sort list or from the filter group at filterPosition. loadItems
 * copies the chosen source into local lists at construction and again on updateFilter, which then
 * redraws every row. A click flips the view's selected flag, and updateSelection copies that flag
 * into the state.
 */
package com.lorroro.m.ui.decoration.common.filter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDesignerFilterItemBinding
import com.lorroro.m.databinding.ItemDesignerFilterItemWithTitleBinding
import com.lorroro.m.ui.decoration.model.DecorationFilterState
import com.lorroro.m.ui.decoration.model.entity.FilterData
import com.lorroro.m.ui.decoration.model.entity.FilterItem

/**
 * 筛选item,
 * itemType为type_filter_more时是更多筛选, 否则为单个筛选
 */
class FilterItemAdapter(
        private val designerListUiState: DecorationFilterState,
        private var filterPosition: Int = 0,
        private var itemType: String = "type_filter_normal"
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * items backs the sort and single-filter modes, and moreFilters backs the more mode; loadItems
     * fills only the list for the current mode.
     */
    private var items:ArrayList<FilterItem>? = arrayListOf()
    private var moreFilters:ArrayList<FilterData>? = arrayListOf()

    companion object {
        private const val TYPE_NORMAL = 1       //普通筛选
        private const val TYPE_TITLE = 2        //更多筛选
    }

    init {
        loadItems()
    }

    private fun loadItems() {

        // When the source for the mode is null, the let block is skipped and the list keeps its
        // previous contents.
        when (itemType) {
            "type_filter_more" -> {
                designerListUiState.filterListData?.filter_more?.let {
                    moreFilters?.clear()
                    moreFilters?.addAll(it)
                }
            }
            "type_filter_sort" -> {
                designerListUiState.filterListData?.sort?.list?.let {
                    items?.clear()
                    items?.addAll(it)
                }
            }
            else -> {
                designerListUiState.filterListData?.filter?.get(filterPosition)?.list?.let {
                    items?.clear()
                    items?.addAll(it)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return if (itemType == "type_filter_more") {
            moreFilters?.size ?: 0
        } else {
            items?.size ?: 0
        }
    }

    /**
     * The view type depends only on the mode, so all rows in one adapter share a single type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (itemType == "type_filter_more") {
            TYPE_TITLE
        } else {
            TYPE_NORMAL
        }
    }

    /**
     * Reads view.isSelected after the click has flipped it. On select, single-choice groups
     * (selectType 1) empty the group's set first: with {A} stored, tapping B leaves {B}, while any
     * other selectType gives {A, B}. A missing key gets a new set. On deselect the item is
     * removed, and the key stays even if its set is now empty.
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

        if (holder is FilterItemViewHolder) {
            holder.bind(designerListUiState, items, position, filterPosition, itemType)
        } else if (holder is FilterItemWithTitleViewHolder) {
            holder.bind(moreFilters, position)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_TITLE) {
            val binding = ItemDesignerFilterItemWithTitleBinding.inflate(inflater)
            FilterItemWithTitleViewHolder(binding)
        } else {
            val binding = ItemDesignerFilterItemBinding.inflate(inflater)
            FilterItemViewHolder(binding)
        }
    }


    /**
     * A null argument keeps the current value, so updateFilter(2, null) switches to filter group 2
     * and stays in the same mode.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateFilter(position: Int?, type: String?) {
        filterPosition = position ?: filterPosition
        itemType = type ?: itemType
        loadItems()
        notifyDataSetChanged()
    }

    inner class FilterItemViewHolder(viewBinding: ItemDesignerFilterItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        var binding: ItemDesignerFilterItemBinding = viewBinding

        @SuppressLint("NotifyDataSetChanged")
        fun bind(filterUiState: DecorationFilterState, list: ArrayList<FilterItem>?, position: Int, pos: Int, type: String) {
            list?.get(position)?.let { item ->
                binding.filterItemText.text = item.title
            }

            // titleType is the state key for this row: the sort type in sort mode, otherwise the
            // type of filter group pos, and "" when either is missing.
            val titleType = if (type == "type_filter_sort") {
                filterUiState.filterListData?.sort?.type
            } else {
                filterUiState.filterListData?.filter?.get(pos)?.type
            } ?: ""
            // Sort is always single choice; filter groups use their type_select, with 0 when it is
            // missing.
            val selectType = if (type == "type_filter_sort") {
                1
            } else {
                filterUiState.filterListData?.filter?.get(pos)?.type_select
            } ?: 0

            // Matches by title rather than object identity, so options that are equal in title but
            // not the same object still show as selected.
            val selectState = designerListUiState.filterChooseState[titleType]?.any { it.title == list?.get(position)?.title } ?: false
            binding.filterItemText.isSelected = selectState
            binding.filterItemText.setOnClickListener {
                // The flag is flipped before updateSelection, because updateSelection decides
                // between add and remove from the new value.
                it.isSelected = !it.isSelected
                list?.get(position)?.let { item ->
                    updateSelection(it, titleType, item, selectType)
                    // Only the group keyed "default_type" reports clicks to itemClickListener.
                    if (titleType == "default_type") {
                        designerListUiState.itemClickListener?.invoke(it, position, item)
                    }
                }
                // A single-choice click may have removed other options from the state, so every
                // row is rebound to drop their highlight.
                if (selectType == 1) {
                    notifyDataSetChanged()
                }
            }
        }
    }


    inner class FilterItemWithTitleViewHolder(viewBinding: ItemDesignerFilterItemWithTitleBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        var binding: ItemDesignerFilterItemWithTitleBinding = viewBinding

        @SuppressLint("NotifyDataSetChanged")
        fun bind(list: ArrayList<FilterData>?, position: Int) {
            list?.get(position)?.let { filterData ->
                binding.filterItemTitle.text = filterData.type_desc
                // Clearing first stops a recycled holder from keeping the child views of the group
                // it showed before.
                binding.filterItemLayout.removeAllViews()
                filterData.list?.forEach { item ->
                    val child = LayoutInflater.from(binding.root.context).inflate(R.layout.item_designer_filter_item, null)
                    val itemText = child.findViewById<TextView>(R.id.filter_item_text)

                    val params = itemText.layoutParams
                    (params as ConstraintLayout.LayoutParams).bottomMargin = DisplayUtils.dipToPxSystem(8f)

                    itemText.text = item.title
                    binding.filterItemLayout.addView(child)
                    // The state key falls back to type_desc and then to "", so a group without a
                    // type shares its selections with any group that has the same description.
                    val titleType = filterData.type ?: filterData.type_desc ?: ""
                    val selectType = filterData.type_select ?: 0
                    val selectState = designerListUiState.filterChooseState[titleType]?.any { it.title == item.title } ?: false
                    itemText.isSelected = selectState
                    itemText.setOnClickListener {
                        it.isSelected = !it.isSelected
                        updateSelection(it, titleType, item, selectType)
                        if (selectType == 1) {
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
}
