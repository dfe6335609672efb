/*
 * Lists a brand's goods in a staggered grid using BaseMultipleItemAdapter's header, data and
 * footer sections: an optional blind-box header, one MallGoodsListNewViewHolder per item, and a
 * footer that shows either loading or its normal state. Data positions are shifted by headerCount
 * to index the private list. setList appends a page or restarts on page 1, updateFavoriteState
 * patches a single row through a payload, and the two listeners from the constructor go to every
 * goods holder.
 */
package com.lorroro.m.ui.trade.brand.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.BlindBoxActivity
import com.entity.MallGoodsInfo
import com.entity.content.HhzContentExtend
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.databinding.ItemBlindBoxLayoutBinding
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder
import com.lorroro.m.ui.viewHolder.BlindBoxViewHolder
import com.lorroro.m.ui.viewHolder.BottomViewHolder

class BrandShopAdapter(
    context: Context?,
    private val checkWikiListener: View.OnClickListener,
    private val collectWikiListener: View.OnClickListener) : BaseMultipleItemAdapter(context) {

    /**
     * When this is 0 the footer shows its loading animation; any other value shows its normal
     * state.
     */
    var bottomMode = 0

    var blindBoxActivity: BlindBoxActivity? = null

    private val list = arrayListOf<HhzContentExtend<MallGoodsInfo>>()

    init {
        // The footer is counted from the start, before any data arrives; setList recomputes it.
        footerCount = 1
    }

    fun clearList() {
        val cacheSize = list.size
        list.clear()
        // Notifies only the removed data range just after the header; footerCount is left as it
        // was.
        notifyItemRangeRemoved(headerCount, cacheSize)
    }

    fun updateFavoriteState(id: String?, isFav: Boolean): MallGoodsInfo? {
        // The return inside the lambda leaves the whole method, so only the first row with a
        // matching id changes. A null id is compared as an empty string.
        list.forEachIndexed { p, item ->
            if (TextUtils.equals(item.content.id, id ?: "")) {
                item.content.is_fav = if (isFav) 1 else 0
                // Passing the item as a payload routes the rebind to the payload overload, which
                // only refreshes the collect state.
                notifyItemChanged(p + headerCount, item)
                return item.content
            }
        }
        return null
    }

    override fun getDataCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (holder is MallGoodsListNewViewHolder) {
                holder.refreshCollectState(list[position - headerCount].content)
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return BottomViewHolder.create(parent)
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MallGoodsListNewViewHolder.create(parent, 0, checkWikiListener, collectWikiListener)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        val binding =
            ItemBlindBoxLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlindBoxViewHolder(binding)
    }

    fun setList(list: ArrayList<HhzContentExtend<MallGoodsInfo>>, page: Int) {
        // Page 1 starts a fresh list and any other page appends to it. For example, page 1 with 10
        // items followed by page 2 with 10 items gives 20 goods rows.
        if (page == 1) this.list.clear()
        this.list.addAll(list)
        // The footer appears only when at least one goods item is present.
        footerCount = if (this.list.size > 0) 1 else 0
        notifyDataSetChanged()
    }

    fun showBlindBox(blindBoxActivity: BlindBoxActivity?) {
        this.blindBoxActivity = blindBoxActivity
        // A null activity leaves headerCount unchanged.
        if (blindBoxActivity != null) headerCount = 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast requires a StaggeredGridLayoutManager. The header and footer span the full
        // width, while each goods card takes one column.
        val params = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        if (holder is MallGoodsListNewViewHolder) {
            params.isFullSpan = false
            holder.bindGoodsContent(list[position - headerCount], position - headerCount)
        }
        if (holder is BottomViewHolder) {
            params.isFullSpan = true
            if (bottomMode == 0) {
                holder.showLoadingAnimation()
            } else {
                holder.showNormalTime()
            }
        }
        if (holder is BlindBoxViewHolder) {
            params.isFullSpan = true
            holder.bind(blindBoxActivity)
        }
    }
}
