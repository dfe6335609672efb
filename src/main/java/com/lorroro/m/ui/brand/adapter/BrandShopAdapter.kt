/*
 * Feeds a staggered grid of MallGoodsInfo cards with an optional full-width blind-box header and a
 * full-width footer that shows loading or no-more. Goods arrive in pages through setGoodsList, and
 * adapter positions are goods indexes shifted by mHeaderCount, which becomes 1 once
 * blindBoxActivity is set. The footer exists only while at least one goods item is held, and
 * setBottomTypeValue picks its state on the next bind.
 */
package com.lorroro.m.ui.brand.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.BlindBoxActivity
import com.entity.MallGoodsInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder
import com.lorroro.m.ui.viewHolder.BlindBoxViewHolder
import com.lorroro.m.ui.viewHolder.BottomViewHolder

class BrandShopAdapter(context: Context?, private val checkWikiListener: View.OnClickListener, private val collectWikiListener: View.OnClickListener) : BaseMultipleItemAdapter(context) {
    private val goodsList = ArrayList<MallGoodsInfo>()
    private var bottomType = 0
    fun setBottomTypeValue(bottomType: Int) {
        this.bottomType = bottomType
    }

    override fun getContentItemCount(): Int = goodsList.size
    init {
        // Starts with a footer slot before any goods arrive; setGoodsList then recomputes it from
        // the list size.
        mBottomCount = 1
    }

    /**
     * A refresh value of 1 replaces the current goods; any other value appends the new page after
     * them.
     */
    fun setGoodsList(goodsList1: ArrayList<MallGoodsInfo>, refresh: Int) {
        if (refresh == 1) {
            goodsList.clear()
        }
        goodsList.addAll(goodsList1)
        mBottomCount = if (goodsList.size > 0) 1 else 0
        notifyDataSetChanged()
    }

    override fun onCreateContentViewHolder(group: ViewGroup?, i: Int): RecyclerView.ViewHolder {
        return MallGoodsListNewViewHolder.create(group, 0, checkWikiListener, collectWikiListener)
    }

    override fun onCreateBottomViewHolder(group: ViewGroup?, i: Int): RecyclerView.ViewHolder {
        return BottomViewHolder.create(group)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return BlindBoxViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_blind_box, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The cast assumes a StaggeredGridLayoutManager; under another layout manager it throws
        // ClassCastException.
        val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        if (holder is MallGoodsListNewViewHolder) {
            layoutParams.isFullSpan = false
            // With one header row, adapter position 3 maps to goods index 2.
            holder.bindGoods(this.goodsList[i - mHeaderCount], i - mHeaderCount)
        }
        if (holder is BottomViewHolder) {
            layoutParams.isFullSpan = true
            if (bottomType == 0) {
                holder.showLoading()
            }else {
                holder.showNoMore()
            }
        }
        if (holder is BlindBoxViewHolder) {
            layoutParams.isFullSpan = true
            holder.bind(blindBoxActivity)
        }
    }

    var blindBoxActivity: BlindBoxActivity? = null
        set(value) {
            field = value
            // Assigning null leaves mHeaderCount as it was, and the setter itself triggers no
            // redraw.
            if (value != null) {
                mHeaderCount = 1
            }
        }

    fun clearList() {
        val l = goodsList.size
        goodsList.clear()
        // The removed range starts after the header and uses the size captured before clearing.
        notifyItemRangeRemoved(mHeaderCount, l)
    }
    /**
     * 更新收藏状态
     */
    fun updateFavorite(id: String?, isFav: Boolean) {
        for ((i, info) in goodsList.withIndex()) {
            // A null id is compared as the empty string; every goods item with a matching id is
            // updated and redrawn.
            if (TextUtils.equals(info.id, id ?: "")) {
                info.is_fav = if (isFav) 1 else 0
                notifyItemChanged(i + mHeaderCount)
            }
        }
    }
}
