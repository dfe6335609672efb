/*
 * Feeds a staggered-grid RecyclerView with a mixed commodity waterfall. Each contentList row
 * becomes one of several holder types chosen by its content type, and one extra footer row shows
 * load status. getItemViewType maps an adapter position to a contentList index by subtracting
 * headerCount, and onCreateDataViewHolder builds the holder for that type with the adapter's
 * listeners. Full binds set span and margins, while payload binds only refresh favorite or collect
 * state. Setting loadState rebinds the last row so the footer can show the new state.
 */
package com.lorroro.m.ui.trade.commodity.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemWaterfallRankingLayoutBinding
import com.lorroro.m.databinding.ItemWaterfullAlbumLayoutBinding
import com.lorroro.m.ui.search.searchPhoto.WaterFallBannerHolder
import com.lorroro.m.ui.trade.commodity.interf.ICommodityClickListener
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder
import com.lorroro.m.ui.viewHolder.BaseWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.BottomViewHolderV65
import com.lorroro.m.ui.viewHolder.BrandWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.CategoryWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.FeedRecommendHeadViewHolder
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.StoreWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.WaterFallAlbumViewHolder
import com.lorroro.m.ui.viewHolder.WaterFallRankingViewHolder
import com.lorroro.m.ui.viewHolder.feed.TodayRecommViewHolder

class CommodityWaterFallAdapter(context: Context) : BaseMultipleItemAdapter(context) {
    var analysisInfo: FromAnalysisInfo? = null
    /**
     * Listener fields are passed to holders when they are created, so a later change does not
     * reach holders already built; only commodityClickListener is read at bind or click time.
     */
    var itemClickListener: View.OnClickListener? = null
    var bannerClickListener: View.OnClickListener? = null
    var actionClickListener: View.OnClickListener? = null
    var brandClickListener: View.OnClickListener? = null
    var storeClickListener: View.OnClickListener? = null
    var categoryClickListener: View.OnClickListener? = null
    var mallClickListener: View.OnClickListener? = null
    var mallActionListener: View.OnClickListener? = null
    var albumClickListener: WaterFallAlbumViewHolder.OnWaterFallAlbumClickListener? = null
    var itemLongClickListener: View.OnLongClickListener? = null
    var commodityClickListener: ICommodityClickListener? = null

    /**
     * With loadState Loading, 0 makes the footer show loading with its text cleared; any other
     * value calls showNormalTime.
     */
    var bottomState = 1
    /**
     * Backs every data row at index position minus headerCount; code that changes it directly must
     * also notify the adapter.
     */
    var contentList: ArrayList<ContentInfo> = ArrayList()
    /**
     * Expects the clicked view to carry its ContentInfo under R.id.tag_item; clicks are dropped
     * while commodityClickListener is null.
     */
    private val rankingClickListener = View.OnClickListener { v ->
        val listener = commodityClickListener
        if (listener != null) {
            val contentInfo = v.getTag(R.id.tag_item) as ContentInfo
            listener.onTagClicked(contentInfo.ranking.ranking_info.link)
        }

    }

    /**
     * Only a real change causes a refresh, and only with more than one row; the last position is
     * rebound so the footer re-reads loadState.
     */
    var loadState: LoadState = LoadState.Loading
        set(value) {
            if (field != value) {
                field = value
                if (itemCount > 1) {
                    notifyItemChanged(itemCount - 1)
                }
            }
        }

    init {
        // Reserves the footer row used for load status.
        footerCount = 1
    }

    /**
     * Out-of-range positions are ignored. Adapter positions are offset by headerCount. With
     * headerCount 0, removing 3 from 10 items notifies removal at 3, then rebinds from 3 with a
     * count of 6.
     */
    fun removeItem(position: Int) {
        if (position in 0 until contentList.size) {
            contentList.removeAt(position)
            notifyItemRemoved(position + headerCount)
            notifyItemRangeChanged(position + headerCount, contentList.size - position)
        }

    }

    override fun getItemViewType(position: Int): Int {
        val itemViewType = super.getItemViewType(position)
        // the base adapter reports data rows as 9799; their type comes from the content
        if (itemViewType == 9799) {
            val index = position - headerCount
            return contentList[index].type
        }

        return itemViewType
    }

    override fun getDataCount(): Int {
        return contentList.size
    }

    /**
     * Non-empty payloads mean a partial update: waterfall holders refresh only their favorite
     * state and mall goods holders only their collect state from wiki; other holders get a full
     * bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val index = position - headerCount
            if (holder is BaseWaterFallViewHolder) {
                holder.bindFavoriteState(contentList[index])
            } else if (holder is MallGoodsListNewViewHolder) {
                val contentInfo = contentList[index]
                holder.refreshCollectState(contentInfo.wiki)
            } else {
                onBindViewHolder(holder, position)
            }
        }

    }


    /**
     * Types 0, 1, 2, 5 and any unlisted type all go to BaseWaterFallViewHolder.create with the
     * type itself; the rest map to dedicated holders. Example: 1204 gives a
     * CategoryWaterFallViewHolder wired to categoryClickListener.
     */
    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0, 1, 2, 5 -> BaseWaterFallViewHolder.create(viewType, parent, itemClickListener, actionClickListener, itemLongClickListener, analysisInfo)

            12 -> {
                val binding = ItemWaterfullAlbumLayoutBinding.inflate(inflater, parent, false)
                WaterFallAlbumViewHolder(binding, albumClickListener)
            }


            100, 101, 1000 -> {
                inflater.inflate(R.layout.item_waterfall_banner, parent, false).let {
                    WaterFallBannerHolder(it, bannerClickListener)
                }
            }

            1202 -> {
                MallGoodsListNewViewHolder.create(parent, 4, mallClickListener, mallActionListener)
            }
            1203 -> {
                BrandWaterFallViewHolder.create(parent, brandClickListener)
            }
            1204 -> {
                CategoryWaterFallViewHolder.create(parent, categoryClickListener)
            }

            1500 -> {
                StoreWaterFallViewHolder.create(parent, storeClickListener)
            }
            1300 -> {
                val binding = ItemWaterfallRankingLayoutBinding.inflate(inflater, parent, false)
                // Routing through rankingClickListener means commodityClickListener is looked up
                // at click time, not creation time.
                WaterFallRankingViewHolder(binding, rankingClickListener)
            }
            1001 -> {
                val view = inflater.inflate(R.layout.item_waterfall_scoller_banner, parent, false)
                WaterFullScrollBannerViewHolder(view)
            }
            else -> BaseWaterFallViewHolder.create(viewType, parent, itemClickListener, actionClickListener, itemLongClickListener, analysisInfo)
        }
    }

    /**
     * No header holders are created.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return BottomViewHolderV65.create(parent)
    }

    /**
     * Requires a StaggeredGridLayoutManager, since the params are cast to its LayoutParams. The
     * type checks run in order and the first match wins; only footer, note and banner holders set
     * isFullSpan here, the others keep their current span.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val lp = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val index = position - headerCount
        if (holder is BottomViewHolderV65) {
            lp.isFullSpan = true
            // With no data rows the footer hides in every state; with data, Loading picks the view
            // by bottomState and any other state shows the network-error text.
            if (this.loadState == LoadState.Loading) {
                if (getDataCount() == 0) {
                    holder.hideAll()
                } else {
                    if (bottomState == 0) {
                        holder.showLoadingAndClearText()
                    } else {
                        holder.showNormalTime()
                    }
                }
            } else {
                if (getDataCount() == 0) {
                    holder.hideAll()
                } else {
                    holder.showText("网络异常，继续上滑试试～")
                }
            }
        } else if (holder is NoteWaterFallViewHolder) {
            lp.isFullSpan = false
            holder.bindContent(contentList[index], headerCount, index, true)
        } else if (holder is WaterFallBannerHolder) {
            lp.isFullSpan = false
            holder.bind(holder, contentList[index], index, headerCount, true)
        } else if (holder is BaseWaterFallViewHolder) {
            holder.bindContent(contentList[index], headerCount, index, true)
        } else if (holder is BrandWaterFallViewHolder) {
            holder.bindItem(contentList[index], index)
        } else if (holder is StoreWaterFallViewHolder) {
            holder.bindContent(contentList[index], index)
        } else if (holder is WaterFallRankingViewHolder) {
            holder.bindRankingContent(index, contentList[index])
        } else if (holder is CategoryWaterFallViewHolder) {
            holder.bindItem(contentList[index], index)
        } else if (holder is WaterFullScrollBannerViewHolder) {
            holder.bindData(contentList[index], commodityClickListener)
        } else if (holder is MallGoodsListNewViewHolder) {
            holder.bindContent(contentList[index], index)
        } else if (holder is WaterFallAlbumViewHolder) {
            holder.bindData(contentList[index], true)
        }
        // Runs after every bind, whatever the holder type.
        applyHolderMargins(holder)
    }

    /**
     * FeedRecommendHeadViewHolder gets 4dp negative left and right margins; TodayRecommViewHolder
     * keeps its other margins and gets a 10dp bottom margin. Reassigning layoutParams makes the
     * view apply them.
     */
    private fun applyHolderMargins(holder: RecyclerView.ViewHolder) {
        val margin = DisplayUtils.dipToPxSystem(10f)
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        when (holder) {
            is FeedRecommendHeadViewHolder -> {
                val negativeMargin = -DisplayUtils.dipToPxSystem(4f)
                params.setMargins(negativeMargin, 0, negativeMargin, 0)
            }
            is TodayRecommViewHolder -> {
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, margin)
            }
            else -> {}
        }
        holder.itemView.layoutParams = params
    }

}
