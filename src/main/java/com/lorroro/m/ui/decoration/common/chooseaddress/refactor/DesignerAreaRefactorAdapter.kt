/*
 * Feeds a RecyclerView with header rows, one row per entry of designerSearchCities, and sticky
 * letter index headers. init fixes the header count and the view type ids,
 * onCreateHeaderViewHolder matches a view type against those ids, and the bind methods subtract
 * headerCount to reach the city list. setSelected stores the selection that every bind reads, and
 * the five listeners are handed to the holders as they are created.
 */
package com.lorroro.m.ui.decoration.common.chooseaddress.refactor

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DesignerSearchEntity
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.R
import com.lorroro.m.databinding.AdapterDesignerCheckAllAddressBinding
import com.lorroro.m.databinding.AdapterFindDesignerAreaBinding
import com.lorroro.m.databinding.ItemDesignerAreaIndexBinding
import com.lorroro.m.ui.decoration.common.chooseaddress.DesignerPositionViewHolder
import com.lorroro.m.ui.decoration.common.chooseaddress.DesignerTypeViewHolder
import com.lorroro.m.decorationTask.stickyRecyclerHeader.StickyRecyclerHeadersAdapter

/**
 * City list with header rows in front of it. Data rows and sticky index headers are offset by
 * headerCount.
 */
class DesignerAreaRefactorAdapter(
        private val context: Context,
        private var designerSearchCities: List<DesignerSearchEntity>,
        private var designerSearchHotCities: List<DesignerSearchEntity>,
        private var mode: Int = 0,
        private val checkHistoryClickListener: View.OnClickListener,
        private val checkLocationClickListener: View.OnClickListener,
        private val checkSysClickListener: View.OnClickListener,
        private val checkItemClickListener: View.OnClickListener,
        private val checkAllClickListener: View.OnClickListener
) : BaseMultipleItemAdapter(context), StickyRecyclerHeadersAdapter<IndexRefactorViewHolder> {
    /**
     * Each view type id keeps the headerCount value it got in init, and this one stays 0. Outside
     * mode 1 allAddressViewType also stays 0, and since the when in onCreateHeaderViewHolder takes
     * the first match, view type 0 then builds the position row.
     */
    private var positionViewType = 0  // 位置选择
    private var allAddressViewType = 0  // 头部-全国找设计师
    private var typeViewType = 0       // 头部-全国城市(热门)
    private var selectedEntity: DesignerSearchEntity? = null
    private var showSelection = false

    /**
     * Only stores the values; rows show them the next time they are bound.
     */
    fun setSelected(selectedEntity: DesignerSearchEntity?, showSelection: Boolean) {
        this.selectedEntity = selectedEntity
        this.showSelection = showSelection
    }

    override fun getDataCount(): Int = designerSearchCities.size

    override fun onCreateFooterViewHolder(group: ViewGroup?, viewType: Int): Nothing? = null

    /**
     * Builds the sticky index header, separate from the view-type header rows below.
     */
    override fun onCreateHeaderViewHolder(group: ViewGroup?): IndexRefactorViewHolder {
        val viewBinding = ItemDesignerAreaIndexBinding.inflate(inflater, group, false)
        return IndexRefactorViewHolder(viewBinding)
    }

    override fun onCreateHeaderViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? = when (viewType) {
        this.positionViewType -> {
            val view = inflater.inflate(R.layout.adapter_designer_child_list_address, group, false)
            DesignerPositionViewHolder(view, checkHistoryClickListener, checkLocationClickListener, checkSysClickListener, null)
        }
        // The hot-city holder gets the selection when it is created and again through updateData
        // on each bind.
        this.typeViewType -> {
            val view = inflater.inflate(R.layout.adapter_designer_type, group, false)
            DesignerTypeViewHolder(view, selectedEntity, checkItemClickListener)
        }
        this.allAddressViewType -> {
            val viewBinding = AdapterDesignerCheckAllAddressBinding.inflate(inflater, group, false)
            AllAddressRefactorViewHolder(viewBinding, checkAllClickListener)
        }
        else -> null
    }

    override fun onCreateDataViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = AdapterFindDesignerAreaBinding.inflate(inflater, group, false)
        return DesignerAreaRefactorViewHolder(viewBinding, checkItemClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DesignerPositionViewHolder) {
            holder.bind(selectedEntity, showSelection, false)
        } else if (holder is DesignerTypeViewHolder) {
            holder.updateData(designerSearchHotCities, selectedEntity)
        } else if (holder is DesignerAreaRefactorViewHolder) {
            // Position minus headerCount gives the city index: in mode 1 with three headers,
            // position 3 binds city 0.
            holder.bindData(designerSearchCities[position-headerCount], selectedEntity)
        }
    }

    override fun onBindHeaderViewHolder(holder: IndexRefactorViewHolder, position: Int) {
        holder.viewBinding.tvIndex.text = designerSearchCities[position-headerCount].alp
    }

    /**
     * Header rows get -1; a data row gets the char code of the first letter of its alp, so a run
     * of cities with the same initial shares one id, e.g. alp "B" gives 66. An empty alp makes
     * first() throw NoSuchElementException.
     */
    override fun getHeaderId(position: Int): Long = if (position < this.headerCount) -1 else {
        val index = designerSearchCities[position-headerCount].alp
        index.first().toLong()
    }

    /**
     * Header types are taken in order from headerCount before each increment. The position row
     * comes first, then the all-address row (only in mode 1), then the hot-city row. Starting from
     * 0 in mode 1, that gives 0, 1, 2 with three headers.
     */
    init {
        /** 头部-位置 */
        headerCount++
        if (mode == 1) {
            /** 头部-全国找设计師*/
            allAddressViewType = headerCount++
        }
        designerSearchHotCities.isEmpty()
        typeViewType = headerCount++
    }
}
