/*
 * Builds a filter bar with a sort button, a horizontal title row, a drop-down item panel with
 * reset and commit buttons, and a row of quick filters. setData stores a shared
 * DecorationFilterState, appends a "more" title when filter_more has entries, and wires that
 * state's click listeners to this widget. Clicking a title or the sort button calls
 * updateItemVisibility to open, close or switch the panel, then re-renders the item list for that
 * title's index and type. Chosen items live in filterChooseState, keyed by type, and that map goes
 * to the confirm listener on collapse. The item-show and title-checked listeners must be set
 * before the user first opens the panel.
 */
package com.lorroro.m.ui.decoration.common.filter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.Tab2FilterLayoutBinding
import com.lorroro.m.ui.decoration.model.DecorationFilterState
import com.lorroro.m.ui.decoration.model.entity.FilterData
import com.lorroro.m.ui.decoration.model.entity.FilterItem

/**
 * The quick-filter row is shown only while the item panel is closed.
 */
class Tab2FilterWidget : ConstraintLayout {

    companion object {

        /**
         * Label written back onto the sort button by notifyTitleView when default-sort choices
         * exist.
         */
        const val NORMAL_SORT_RULE_TITLE = "默认排序"

        /**
         * Key for the sort entry: reset never clears it, updateItemVisibility hides reset and
         * commit for it, and notifyTitleView looks it up in filterChooseState.
         */
        const val NORMAL_SORT_RULE_TYPE = "default_type"

        /**
         * Type passed to renderFilterItemList when the sort button is clicked.
         */
        const val TYPE_FILTER_SORT = "type_filter_sort"

        /**
         * Type for every title except the last one.
         */
        const val TYPE_FILTER_NORMAL = "type_filter_normal"

        /**
         * Type of the last title, which setData appends; it selects a vertical list, and reset
         * also clears every filter_more key for it.
         */
        const val TYPE_FILTER_MORE = "type_filter_more"


        const val TYPE_FILTER_QUICK = "type_filter_quick"
    }

    private lateinit var binding: Tab2FilterLayoutBinding

    /**
     * Shared with the adapters; holds the list data, the selection map and the click callbacks.
     */
    private var filterUiState: DecorationFilterState? = null

    /**
     * Type of the panel last opened; a click with the same type closes the panel instead of
     * switching it.
     */
    private var selectedType: String? = ""

    /**
     * Index of the last clicked title, redrawn to remove its highlight when another title is
     * chosen or the panel closes.
     */
    private var selectedIndex: Int? = 0

    /**
     * Created on the first render, then reused through updateFilter.
     */
    private var itemAdapter: FilterItemAdapter? = null

    private var titleAdapter: FilterTitleAdapter? = null

    private var quickAdapter: FilterQuickItemAdapter? = null

    /**
     * Optional; it is checked before it is invoked.
     */
    private lateinit var confirmClickListener: ((Map<String, Set<FilterItem>>?) -> Unit)

    private lateinit var titleCheckedListener: ((String?) -> Unit)

    /**
     * Receives true when the panel opens and false when it closes; it is invoked without an
     * initialization check.
     */
    private lateinit var itemShowListener: ((Boolean) -> Unit)

    /**
     * Every constructor inflates the layout and wires the buttons through initViews.
     */
    constructor(context: Context) : super(context) {
        initViews(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initViews(context, attrs)
    }

    fun setOnConfirmClickListener(function: ((Map<String, Set<FilterItem>>?) -> Unit)) {
        this.confirmClickListener = function
    }

    fun setOnItemShowListener(function: ((Boolean) -> Unit)) {
        this.itemShowListener = function
    }

    fun setOnTitleCheckedListener(function: ((String?) -> Unit)) {
        this.titleCheckedListener = function
    }

    // 收起列表
    private fun collapseFilterPanel() {
        if (::confirmClickListener.isInitialized) {
            confirmClickListener.invoke(filterUiState?.filterChooseState)
        }
        binding.rvFilterItem.visibility = View.GONE
        // Shows the quick row again now that the panel is closed.
        checkQuickState(true)
        itemShowListener.invoke(false)
        binding.tvReset.visibility = View.GONE
        binding.tvCommit.visibility = View.GONE
        // Passing -1 clears the title highlight, and only the old row is redrawn.
        titleAdapter?.setSelectedPosition(-1)
        selectedIndex?.let {
            titleAdapter?.notifyItemChanged(it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initViews(context: Context, attrs: AttributeSet?) {
        // Inflates with this view as the parent, so the children are attached straight to this
        // ConstraintLayout.
        binding = Tab2FilterLayoutBinding.inflate(LayoutInflater.from(context), this)

        // Sort button: toggles the panel by sort type, renders position 0 as a sort list and
        // clears any title highlight.
        binding.normalFilter.setOnClickListener { _ ->
            val type = filterUiState?.filterListData?.sort?.type
            updateItemVisibility(type)
            renderFilterItemList(0, TYPE_FILTER_SORT)
            titleAdapter?.setSelectedPosition(-1)
            selectedIndex?.let {
                titleAdapter?.notifyItemChanged(it)
            }
            titleCheckedListener.invoke(NORMAL_SORT_RULE_TYPE)
            // Stored after the toggle, so the next click on the same button compares equal and
            // closes the panel.
            selectedType = filterUiState?.filterListData?.sort?.type
        }

        // 收起点击事件
        binding.tvCommit.setOnClickListener { _ -> collapseFilterPanel() }

        // 清空点击事件
        binding.tvReset.setOnClickListener { _ ->

            if (selectedType != NORMAL_SORT_RULE_TYPE) {
                // Clears only the open panel's own key; default-sort choices survive a reset.
                filterUiState?.filterChooseState?.remove(selectedType)
            }
            // 筛选
            if (selectedType == TYPE_FILTER_MORE) {
                // The "more" panel keeps its choices under each filter_more entry's type, so each
                // of those keys is removed as well.
                filterUiState?.filterListData?.filter_more?.forEach {
                    if (filterUiState?.filterChooseState?.containsKey(it.type) == true) {
                        filterUiState?.filterChooseState?.remove(it.type)
                    }
                }
            }
            // Redraws the list so the cleared checks disappear, while the panel stays open.
            itemAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Example: with the panel closed, any click opens it; with it open, clicking the same type
     * closes it, and another type keeps it open and only updates the buttons.
     */
    private fun updateItemVisibility(s: String?) {
        if (binding.rvFilterItem.visibility != View.VISIBLE) { // 此时还没有出现弹窗
            // 清空的显示逻辑
            binding.tvReset.visibility = if (s == NORMAL_SORT_RULE_TYPE) View.GONE else View.VISIBLE
            binding.tvCommit.visibility = if (s == NORMAL_SORT_RULE_TYPE) View.GONE else View.VISIBLE
            binding.rvFilterItem.visibility = View.VISIBLE
            checkQuickState(false)
            itemShowListener.invoke(true)
        } else {
            if (selectedType == s) { // 此时再次点击相同的
                checkQuickState(true)
                binding.rvFilterItem.visibility = View.GONE
                itemShowListener.invoke(false)
                binding.tvReset.visibility = View.GONE
                binding.tvCommit.visibility = View.GONE
            } else {
                checkQuickState(false)
                // 清空的显示逻辑
                binding.tvReset.visibility = if (s == NORMAL_SORT_RULE_TYPE) View.GONE else View.VISIBLE
                binding.tvCommit.visibility = if (s == NORMAL_SORT_RULE_TYPE) View.GONE else View.VISIBLE
            }
        }
    }

    // 渲染列表
    private fun renderFilterItemList(pos: Int, type: String?) {
        // Renders nothing until setData has supplied a state.
        val state = filterUiState ?: return
        with(binding) {
            // The layout manager is replaced on every render because "more" uses a vertical list
            // and the other types use FilterLayoutManager.
            rvFilterItem.layoutManager = if (type == TYPE_FILTER_MORE) {
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            } else {
                FilterLayoutManager()
            }

            // The decoration is added only when the adapter is created, so repeated renders do not
            // stack extra offsets.
            if (itemAdapter == null) {
                itemAdapter = FilterItemAdapter(state, pos, type ?: "type_filter_normal")
                rvFilterItem.adapter = itemAdapter
                rvFilterItem.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // 8dp bottom gap under each item.
                        outRect.set(0, 0, 0, DisplayUtils.dipToPxSystem(8f))
                    }
                })
            } else {
                // Later renders reuse the same adapter with the new position and type.
                itemAdapter!!.updateFilter(pos, type)
            }
        }
    }

    // 渲染头部
    private fun renderFilterTitleView() {
        // The quick row is visible while no panel is open.
        checkQuickState(true)
        with(binding.rvFilterTitle) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            filterUiState?.let {
                // The last title renders as TYPE_FILTER_MORE. With four filters endIndex is 3, so
                // index 3 gets the vertical "more" list and indices 0 to 2 get TYPE_FILTER_NORMAL.
                it.stringClickListener = { _, index, subType ->

                    if (this@Tab2FilterWidget::titleCheckedListener.isInitialized) {
                        checkQuickState(false)
                        titleCheckedListener.invoke(subType)
                    }

                    updateItemVisibility(subType)
                    titleAdapter?.setSelectedPosition(if (binding.rvFilterItem.visibility == View.VISIBLE) index else -1)
                    // 取消前一个选中
                    selectedIndex?.let {
                        // Only while the panel is open, the previous title is redrawn to drop its
                        // highlight; clicking the same index again skips this.
                        if (binding.rvFilterItem.visibility == View.VISIBLE) {
                            if (selectedIndex == null || selectedIndex!! != index) {
                                titleAdapter?.notifyItemChanged(it)
                            }
                        }
                    }

                    // 操作列表
                    val endIndex = it.filterListData?.filter?.size!! - 1
                    renderFilterItemList(index, if (index == endIndex) TYPE_FILTER_MORE else TYPE_FILTER_NORMAL)

                    // 改变选中
                    titleAdapter?.notifyItemChanged(index)

                    selectedType = subType
                    selectedIndex = index
                }

                // Copies the chosen entry's title onto the sort button, then collapses and reports
                // the selections.
                it.itemClickListener = { _, _, entity ->
                    binding.normalFilter.text = entity?.title
                    collapseFilterPanel()
                }

                // Refreshes both lists so the title and item checks match the new selection, then
                // collapses.
                it.itemSelectListener = { _, _, _ ->
                    titleAdapter?.notifyDataSetChanged()
                    itemAdapter?.notifyDataSetChanged()
                    collapseFilterPanel()
                }

                // A new title adapter is built on each setData call and bound to the current
                // state.
                titleAdapter = FilterTitleAdapter(it)
                adapter = titleAdapter
            }
        }
    }


    // 显示快选
    fun checkQuickState(isShow: Boolean) {
        // When quick_filter is null or empty the row stays hidden, whatever isShow is.
        val list = filterUiState?.filterListData?.quick_filter
        if (list.isNullOrEmpty()) {
            binding.rvFilterItemQuick.visibility = View.GONE
        } else {
            if (isShow) {
                binding.rvFilterItemQuick.visibility = View.VISIBLE
                // The layout manager and adapter are created once, and later shows only call
                // reload.
                if (binding.rvFilterItemQuick.layoutManager == null) {
                    binding.rvFilterItemQuick.layoutManager =
                        LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                }
                if (quickAdapter == null) {
                    quickAdapter = FilterQuickItemAdapter(filterUiState!!)
                    binding.rvFilterItemQuick.adapter = quickAdapter
                    binding.rvFilterItemQuick.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            outRect.set(0, 0, 0, DisplayUtils.dipToPxSystem(8f))
                        }
                    })
                } else {
                    quickAdapter?.reload()
                }
            } else {
                binding.rvFilterItemQuick.visibility = View.GONE
            }
        }
    }

    // 隐藏筛选列表
    fun goneItemView() {
        // Closes the panel like collapseFilterPanel, but without notifying listeners or changing
        // the title highlight.
        checkQuickState(true)
        binding.rvFilterItem.visibility = View.GONE
        binding.tvReset.visibility = View.GONE
        binding.tvCommit.visibility = View.GONE
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyTitleView() {
        titleAdapter?.notifyDataSetChanged()
        // When default-sort choices exist, the sort button shows the default label again.
        val ids = filterUiState?.filterChooseState?.get(NORMAL_SORT_RULE_TYPE)
        if (!ids.isNullOrEmpty()) {
            binding.normalFilter.text = NORMAL_SORT_RULE_TITLE
        }
    }

    // 数据填充
    fun setData(filterUiState: DecorationFilterState) {
        this.filterUiState = filterUiState
        val filterMore = filterUiState.filterListData?.filter_more
        if (!filterMore.isNullOrEmpty()) {
            // Inserting at lastIndex + 1 appends: with three filters, lastIndex is 2, so "more"
            // goes in at index 3.
            this.filterUiState?.filterListData?.filter?.add(
                (this.filterUiState?.filterListData?.filter?.lastIndex ?: -1) + 1,
                FilterData(TYPE_FILTER_MORE, "筛选", null, null)
            )
        }
        // Caps the item panel at half the screen height, for example 1000px on a 2000px screen.
        binding.rvFilterItem.setMaxHeight((DisplayUtils.getScreenHeight() * 0.5).toInt())
        // Rendered last so the appended "more" title is included.
        renderFilterTitleView()
    }
}
