/*
 * Drives a staggered waterfall feed with one header slot, a data section taken from items and a
 * loading footer. For data rows getItemViewType returns each ContentInfo's own type, and
 * createItemViewHolder maps that code to a holder wired with the matching click listener.
 * onBindViewHolder then binds by holder class, using the position less headerOffset. Payload
 * updates bind only BaseWaterFallViewHolder partially. After every full bind, applyItemMargins
 * adjusts the margins of two feed holders.
 */
package com.lorroro.m.ui.homepage.home.commodity.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.ui.homepage.home.commodity.listener.CommodityClickListener
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder
import com.lorroro.m.ui.search.searchPhoto.WaterFallBannerHolder
import com.lorroro.m.ui.viewHolder.BaseWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.BottomViewHolder
import com.lorroro.m.ui.viewHolder.BrandWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.CategoryWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.FeedRecommendHeadViewHolder
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.StoreWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.WaterFallRankingViewHolder
import com.lorroro.m.ui.viewHolder.feed.TodayRecommViewHolder
import com.lorroro.m.utils.DensityUtil

class CommodityWaterFallAdapter(context: Context) : BaseMultipleItemAdapter(context) {

    private var analysisInfo: FromAnalysisInfo? = null

    var itemClickListener    : View.OnClickListener? = null // item点击事件
    var bannerClickListener  : View.OnClickListener? = null // 点击banner
    var headerClickListener: View.OnClickListener? = null
    var brandClickListener   : View.OnClickListener? = null // 品牌精选
    var storeClickListener   : View.OnClickListener? = null // 甄选门店
    var categoryClickListener   : View.OnClickListener? = null // 分类
    var mallClickListener: View.OnClickListener? = null           // 商品点击
    var mallItemClickListener: View.OnClickListener? = null
    private var longClickListener: View.OnLongClickListener? = null
    var rankingListener: CommodityClickListener? = null

    /**
     * Any value other than 0 makes the footer show loading; the footer shows empty whenever items
     * is empty, whatever this value.
     */
    var footerState: Int = 1 // 0: 加载完成
    /**
     * Indexed by adapter position minus headerOffset; each item's type picks its holder.
     */
    var items : ArrayList<ContentInfo> = arrayListOf()

    /**
     * Casts the ContentInfo stored under the R.id.data tag of the clicked view and forwards its
     * ranking link.
     */
    private val rankingClickListener: View.OnClickListener = View.OnClickListener {  //榜单点击事件
        rankingListener?.onLinkClick((it.getTag(R.id.data) as ContentInfo).ranking.ranking_info.link)
    }

    init {
        // Reserves one header slot; headerOffset is subtracted from every position before items is
        // indexed.
        headerCount = 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        // No payload means a full bind; holders other than BaseWaterFallViewHolder get a full
        // rebind even with payloads.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // The payload path skips the layout-params work, so margins and span stay as the last
            // full bind left them.
            val dataPosition = position - headerOffset
            if (holder is BaseWaterFallViewHolder) {
                holder.bindPayload(items[dataPosition])
            } else {
                onBindViewHolder(holder, position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // 9799: data item, the real type comes from the content
        if (super.getItemViewType(position) == 9799) {
            // For example, if headerOffset is 1, adapter position 5 reads items[4].
            val dataPosition = position - headerOffset
            return items[dataPosition].type
        }
        return super.getItemViewType(position)
    }

    override fun getDataCount(): Int {
        return items.size
    }

    override fun createItemViewHolder(group: ViewGroup, viewType: Int): ViewHolder {
        // Codes 0, 1, 5, 2 and every unlisted code reach the same BaseWaterFallViewHolder factory,
        // which receives the code itself.
        when (viewType) {
            1000, 100, 101 -> {
                val itemView = mLayoutInflater.inflate(R.layout.item_waterfall_banner, group, false)
                return WaterFallBannerHolder(itemView, bannerClickListener)
            }
            1001 -> {
                val itemView = mLayoutInflater.inflate(R.layout.item_full_scroller_banner, group, false)
                return WaterFullScrollBannerViewHolder(itemView)
            }
            0, 1, 5, 2
            -> {
                return BaseWaterFallViewHolder.create(viewType, group, itemClickListener, headerClickListener, longClickListener, analysisInfo)
            }
            1203 -> {
                return BrandWaterFallViewHolder.create(group, brandClickListener)
            }
            1500 -> {
                return StoreWaterFallViewHolder.create(group, storeClickListener)
            }
            1204 -> {
                return CategoryWaterFallViewHolder.create(group, categoryClickListener)
            }
            1300   -> {      //榜单
                val itemView = mLayoutInflater.inflate(R.layout.waterfall_ranking_layout, group, false)
                return WaterFallRankingViewHolder(itemView, rankingClickListener)
            }
            1202 -> {
                return MallGoodsListNewViewHolder.create(group, 3, mallClickListener, mallItemClickListener)
            }
            else -> {
                return BaseWaterFallViewHolder.create(viewType, group, itemClickListener, headerClickListener, longClickListener, analysisInfo)
            }
        }
    }

    /**
     * No empty-state holder; the footer's showEmpty covers an empty feed.
     */
    override fun createEmptyViewHolder(group: ViewGroup, emptyType: Int): ViewHolder? = null

    override fun createFooterViewHolder(group: ViewGroup, footerType: Int): ViewHolder {
        return BottomViewHolder.creatBottomViewHolder(group)
    }

    /**
     * FeedRecommendHeadViewHolder gets -4dp side margins so it reaches 4dp further out on each
     * side, TodayRecommViewHolder gets a 10dp bottom margin, and other holders keep their margins.
     */
    private fun applyItemMargins(holder: ViewHolder) {
        val margin = DensityUtil.dipToPx(holder.itemView.context, 10f)
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (holder is FeedRecommendHeadViewHolder) {
            val horizontal = -DensityUtil.dipToPx(holder.itemView.context, 4f)
            params.setMargins(horizontal, 0, horizontal, 0)
        } else if (holder is TodayRecommViewHolder) {
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, margin)
        }
        // Reassigning the params makes the view request a new layout with the changed margins.
        holder.itemView.layoutParams = params
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast requires a StaggeredGridLayoutManager; with another layout manager it would
        // throw here.
        val param = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val dataPosition = position - headerOffset

        // when takes the first matching branch, so the Note and Banner checks must stay above
        // BaseWaterFallViewHolder if those holders extend it.
        when (holder) { //footer
            is BottomViewHolder -> {
                // Footer spans all columns.
                param.isFullSpan = true
                if (getDataCount() == 0) {
                    holder.showEmpty()
                } else if (footerState == 0) {
                    holder.showNoMore()
                } else {
                    holder.showLoading()
                }
            }
            is NoteWaterFallViewHolder -> {      //笔记
                // Notes and banners are pinned to one column; branches that do not set isFullSpan
                // keep whatever value the params already hold.
                param.isFullSpan = false
                holder.bind(items[dataPosition], headerOffset, dataPosition, true)
            }
            is WaterFallBannerHolder -> {
                param.isFullSpan = false
                holder.bind(holder, items[dataPosition], dataPosition, headerOffset, true)
            }
            is BaseWaterFallViewHolder -> {
                holder.bind(items[dataPosition], headerOffset, dataPosition, true)
            }
            is BrandWaterFallViewHolder -> {
                holder.bind(items[dataPosition], dataPosition)
            }
            is StoreWaterFallViewHolder -> {
                holder.bind(items[dataPosition], dataPosition)
            }
            is WaterFallRankingViewHolder -> {
                holder.bind(dataPosition, items[dataPosition])
            }
            is CategoryWaterFallViewHolder -> {
                holder.bind(items[dataPosition], dataPosition)
            }
            is WaterFullScrollBannerViewHolder -> {
                holder.bind(items[dataPosition], rankingListener)
            }
            is MallGoodsListNewViewHolder -> {
                holder.bind(items[dataPosition], dataPosition)
            }
        }
        // Runs for every holder, footer included.
        applyItemMargins(holder)
    }
}
