/*
 * Builds the filter panel of a category goods list, with one row per CouponFilter. Price rows show
 * a min/max pair of text fields, and brand rows show a three-column grid of selectable chips. A
 * brand tap goes from the grid's click binder into the filter's isSeclet flag, then to the outer
 * adapter. The outer adapter keeps a running list of toggled filters and reports it to
 * FilterViewModel.updateHasItems. Price edits go straight to the shared OnPriceChange through text
 * watchers, and this includes text written during bind. updateSelectedBrands resets the tracked
 * brand flags and redraws the brand rows.
 */
package com.lorroro.m.ui.trade.mall.goodsList.categoryGoodsList

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.entity.CouponFilter
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemGoodBrandFilterBinding
import com.lorroro.m.databinding.ItemGoodCategoryFilterBinding
import com.lorroro.m.ui.trade.mall.viewmodel.FilterViewModel
import com.lorroro.mobile.utils.ViewClickBinder
import com.lorroro.mobile.utils.addChildClickBinder

import org.apache.commons.lang3.StringUtils

/**
 * Rows come from couponFilters by position. priceChangeListener is handed to each row holder when
 * the holder is created, so reassigning that var only reaches holders created afterwards.
 */
class CategoryGoodsAdapter(context: Context?, var couponFilters: List<CouponFilter>,
                           private val viewModel: FilterViewModel,
                           var priceChangeListener: OnPriceChange
) : BaseMultipleItemAdapter(context) {
    /**
     * Brand filters the user has toggled through this adapter's rows. Membership flips on each
     * tap, so a filter tapped twice leaves the list. This list is what updateHasItems receives
     * after every tap.
     */
    private val selectedFilters = ArrayList<CouponFilter.Filter>()
    /**
     * Empties only the tracking list; the isSeclet flags on the filters themselves are left
     * unchanged.
     */
    fun clearSelectedFilters() {
        selectedFilters.clear()
    }

    /**
     * Clears isSeclet on every tracked filter before redrawing, so each brand row rebinds with
     * them unselected. The tracking list keeps its entries. Each brand row then sends the view
     * model the entries that are still flagged, which excludes everything just cleared.
     */
    fun updateSelectedBrands() {
        selectedFilters.forEach {
            it.isSeclet = false
        }
        couponFilters.forEachIndexed { index, couponFilter ->
            if (couponFilter.type == "brand") {
                notifyItemChanged(index)
                viewModel.updateHasItems(couponFilter.list.filter { it.isSeclet })
            }
        }
    }

    /**
     * A single filter row whose content depends on the CouponFilter passed to bind. init wires the
     * grid and listeners once per holder, so recycled holders are not rewired.
     */
    class FilterViewHolder(
        val binding: ItemGoodCategoryFilterBinding,
        onPriceChange: OnPriceChange,
        onBrandChange: (CouponFilter.Filter) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set by each bind and read by updateSelectedTitles after brand taps.
         */
        private lateinit var couponFilter: CouponFilter
        /**
         * Grid adapter kept across binds; bind swaps its contents through setItems.
         */
        private val brandAdapter = BrandAdapter()
        private val spanCount: Int = 3

        companion object Factory {
            fun create(
                viewGroup: ViewGroup,
                onPriceChange: OnPriceChange,
                onBrandChange: (CouponFilter.Filter) -> Unit
            ) =
                FilterViewHolder(
                    ItemGoodCategoryFilterBinding.inflate(
                        LayoutInflater.from(
                            viewGroup.context
                        ), viewGroup, false
                    ), onPriceChange, onBrandChange
                )
        }

        init {
            binding.llPrice.setVisibility(View.GONE)
            binding.flFilter.setVisibility(View.VISIBLE)
            binding.flFilter.setLayoutManager(GridLayoutManager(itemView.context, spanCount))
            binding.flFilter.setAdapter(brandAdapter)
            // Size of an incomplete last row, e.g. 7 items in 3 columns gives 1. It is computed
            // once, from the adapter's count at the moment the holder is built.
            val lastRowSize = brandAdapter.getItemCount() % spanCount
            binding.flFilter.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View, parent:
                    RecyclerView, state: RecyclerView.State
                ) {
                    // no left gap for the first column
                    if (parent.getChildAdapterPosition(view) % spanCount == 0) {
                        outRect.left = 0
                    } else {
                        // Other columns get an 8dp left gap, e.g. position 4 with 3 columns is
                        // column 1.
                        outRect.left = DisplayUtils.dp2px(8.0f)
                    }
                    // Positions in the last lastRowSize slots get a 16dp bottom gap and all others
                    // 8dp, e.g. a count of 7 with lastRowSize 1 matches only position 6.
                    if ((brandAdapter.getItemCount() - lastRowSize until brandAdapter.getItemCount()).contains(
                            parent.getChildAdapterPosition(view)
                        )
                    ) {
                        outRect.bottom = DisplayUtils.dp2px(16.0f)
                    } else {
                        outRect.bottom = DisplayUtils.dp2px(8.0f)
                    }
                }
            })
            binding.flFilter.addChildClickBinder(
                ViewClickBinder(arrayOf(R.id.tvBrand)) {
                    // The view's selected state flips before the tag check, so an untagged view
                    // still changes look. The tag is set in BrandAdapter.onBindViewHolder and
                    // links the view to its Filter.
                    it.isSelected = !it.isSelected
                    if (it.getTag(R.id.tag_item) == null) {
                        return@ViewClickBinder
                    }
                    val filter = it.getTag(R.id.tag_item) as CouponFilter.Filter
                    // The model flag follows the view. The outer adapter then updates its tracking
                    // list, and the summary text is rebuilt from this row's filters.
                    filter.isSeclet = it.isSelected
                    onBrandChange(filter)
                    updateSelectedTitles()
                }
            )
            // Every edit is forwarded as raw text, including text set by bind; a cleared field
            // sends an empty string.
            binding.etMax.addTextChangedListener(
                PriceMaxWatcher(
                    onPriceChange
                )
            )
            binding.etMin.addTextChangedListener(
                PriceMinWatcher(
                    onPriceChange
                )
            )
            // move focus to the next field below
            binding.etMin.setOnEditorActionListener { v, actionId, event ->
                val currentRequestFocus = v.focusSearch(View.FOCUS_DOWN)
                currentRequestFocus?.requestFocus(View.FOCUS_DOWN)
                // Returning true consumes the editor action, so the default handling for it does
                // not also run.
                true
            }
            binding.etMax.setOnEditorActionListener { v, actionId, event ->
                val currentRequestFocus = v.focusSearch(View.FOCUS_DOWN)
                currentRequestFocus?.requestFocus(View.FOCUS_DOWN)
                true
            }
        }

        /**
         * Selected titles come from List.toString, e.g. "[A, B]". An empty selection yields "[]",
         * which is passed with it to StringUtils.strip.
         */
        private fun updateSelectedTitles() {
            binding.tvSelect.setText(StringUtils.strip(couponFilter.list
                .filter { it.isSeclet }.map { it.title }.toString(), "[]"))
        }

        /**
         * Configures the row by filter type. Any other type falls through the when with no
         * changes, so a reused holder keeps whatever the previous bind set.
         */
        fun bind(couponFilter: CouponFilter) {
            this.couponFilter = couponFilter
            binding.run {
                when (couponFilter.type) {
                    "price_range" -> {
                        llPrice.setVisibility(View.VISIBLE)
                        flFilter.setVisibility(View.GONE)
                        // Expects at least two entries, holding the bounds as numeric strings;
                        // toInt throws NumberFormatException on anything else.
                        val minItemTitle = couponFilter.list[0].title
                        val maxItemTitle = couponFilter.list[1].title
                        if (!TextUtils.isEmpty(minItemTitle) && !TextUtils.isEmpty(
                                maxItemTitle
                            )
                        ) {
                            // Orders the bounds whichever entry is larger, e.g. titles "500" and
                            // "100" give maxPrice 500 and minPrice 100.
                            val maxPrice = if (minItemTitle.toInt() > maxItemTitle.toInt()) {
                                minItemTitle.toInt()
                            } else {
                                maxItemTitle.toInt()
                            }
                            val minPrice = if (minItemTitle.toInt() > maxItemTitle.toInt()) {
                                maxItemTitle.toInt()
                            } else {
                                minItemTitle.toInt()
                            }
                            // Zero shows as an empty field. setText fires the price watchers, so
                            // binding also reports these values to OnPriceChange.
                            if (maxPrice != 0) {
                                etMax.setText("" + maxPrice)
                            } else {
                                etMax.setText("")
                            }
                            if (minPrice != 0) {
                                etMin.setText("" + minPrice)
                            } else {
                                etMin.setText("")
                            }
                        } else {
                            // When either title is empty only the hints are set, and any text from
                            // a previous bind stays in the fields.
                            etMin.setHint("最低价")
                            etMax.setHint("最高价")
                        }
                        tvTitle.setText(couponFilter.type_desc)
                        tvSelect.setText("")
                    }
                    "brand" -> {
                        llPrice.setVisibility(View.GONE)
                        flFilter.setVisibility(View.VISIBLE)
                        // The summary reads the couponFilter assigned above, before the grid
                        // receives the same list.
                        updateSelectedTitles()
                        tvTitle.setText(couponFilter.type_desc)
                        brandAdapter.setItems(couponFilter.list)
                    }
                }
            }
        }

        class PriceMaxWatcher(private val onPriceChange: OnPriceChange) : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            /**
             * Passes the upper field's full text on every change.
             */
            override fun afterTextChanged(s: Editable) {
                onPriceChange.changeMax(s.toString())
            }
        }

        class PriceMinWatcher(private val onPriceChange: OnPriceChange) : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Passes the lower field's full text through changeMinx on every change.
                onPriceChange.changeMinx(s.toString())
            }
        }

        class BrandAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            private val items = ArrayList<CouponFilter.Filter>()
            override fun getItemCount(): Int {
                return items.size
            }

            /**
             * The first fill reports an insertion. Later calls replace the contents and redraw the
             * whole list, whose length may change.
             */
            fun setItems(newItems: List<CouponFilter.Filter>) {
                if (items.isEmpty()) {
                    items.addAll(newItems)
                    notifyItemRangeInserted(0, newItems.size)
                } else {
                    items.clear()
                    items.addAll(newItems)
                    notifyDataSetChanged()
                }
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                holder as BrandViewHolder
                // The tag is what the row's click binder reads to find the Filter. Setting the
                // selected state from isSeclet restores the correct look when views are recycled.
                holder.binding.brand.setTag(R.id.tag_item, items[position])
                holder.binding.brand.setText(items[position].title)
                holder.binding.brand.setSelected(items[position].isSeclet)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // Inflated with no parent, so the layout params on the item XML root are not
                // applied by inflation.
                return BrandViewHolder(parent.getContext())
            }

            class BrandViewHolder(
                context: Context,
                val binding: ItemGoodBrandFilterBinding =
                    ItemGoodBrandFilterBinding.inflate(LayoutInflater.from(context))
            ) :
                RecyclerView.ViewHolder(binding.root)
        }

    }

    /**
     * One data row per CouponFilter.
     */
    override fun getDataCount(): Int {
        return couponFilters.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only filter holders are bound; the header and footer creators below return null.
        if (holder is FilterViewHolder) {
            holder.bind(couponFilters.get(position))
        }
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    =FilterViewHolder.create(parent, priceChangeListener) {
        if (selectedFilters.contains(it)) {
            selectedFilters.remove(it)
        } else {
            selectedFilters.add(it)
        }
        viewModel.updateHasItems(selectedFilters)
    }


    override fun onCreateHeaderViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateFooterViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder? {
        return null
    }

}
