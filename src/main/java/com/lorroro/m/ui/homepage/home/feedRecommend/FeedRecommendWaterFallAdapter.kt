/*
 * Shows a mutable list of ContentInfo items as a staggered-grid feed, with one footer row that
 * reports the paging load state. Callers fill or extend the list through refreshData, applyData
 * and replacePendingList. Items whose target index lies past the loaded data wait in pendingList
 * until a later applyData makes the list long enough to place them. getItemViewType turns each
 * data position into the item's own type, onCreateDataViewHolder maps that type to a holder wired
 * to one of the constructor listeners, and onBindViewHolder dispatches on the holder class and
 * sets full-span per row. Every adapter position is offset by headerCount before indexing
 * dataList.
 */
package com.lorroro.m.ui.homepage.home.feedRecommend

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.RecommendInfo
import com.entity.Statistical
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemWaterfullAlbumLayoutBinding
import com.lorroro.m.ui.main.article.articleList.WholeHouseRecommendDesignerRankViewHolder
import com.lorroro.m.ui.search.searchPhoto.WaterFallBannerHolder
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder
import com.lorroro.m.ui.viewHolder.BaseWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.BottomViewHolderV65
import com.lorroro.m.ui.viewHolder.BrandWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.CategoryWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.DryCargoWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.RecommendTopicWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.VoteWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.WaterFallAlbumViewHolder
import com.lorroro.m.ui.viewHolder.WaterFallTagsViewHolder
import com.lorroro.m.ui.viewHolder.WaterFallTagsViewHolderNew
import com.lorroro.m.ui.viewHolder.WaterFullViewHolder
import com.lorroro.m.ui.viewHolder.feed.NewFeedsScrollViewHolder

//瀑布流Adapter
class FeedRecommendWaterFallAdapter(
    context: Context?,
    val dataList: ArrayList<ContentInfo>,
    private val statistical: Statistical?,
    private val openPhotoDetailClickListener: View.OnClickListener,
    private val openArticleDetailClickListener: View.OnClickListener,
    private val bannerClickListener: View.OnClickListener,
    //自定义topic的监听器
    private val onClickTopicItemListener: View.OnClickListener,
    private val collectListener: View.OnClickListener,
    private val tagListener: View.OnClickListener,
    private val longClickListener: View.OnLongClickListener,
    private val feedWaterListener: WaterFullViewHolder.FeedWaterListener,
    private val onClickDryCargoItemListener: View.OnClickListener,
    private val onClickBrandItemListener: View.OnClickListener,
    private val onClickVoteItemListener: View.OnClickListener,
    private val onClickCategoryItemListener: View.OnClickListener,
    private val checkGoodsListener: View.OnClickListener,
    private val collectWikiListener: View.OnClickListener,
    private val bannerCloseListener: View.OnClickListener,
    private val onWaterFallAlbumClickListener: WaterFallAlbumViewHolder.OnWaterFallAlbumClickListener
) :
    BaseMultipleItemAdapter(context) {
    /**
     * Footer mode, read only while loadState is Loading: 0 shows the spinner with its text
     * cleared, and any other value shows the normal-time footer.
     */
    private var bottomStatus = 1
    /**
     * Starts as Loading so the footer shows a loading state before the first setLoadState call;
     * any other state makes the footer show the network error text.
     */
    private var loadState: LoadState = LoadState.Loading
    private val cacheList = ArrayList<ContentInfo>()

    /**
     * Items waiting for dataList to grow large enough to hold their index; replacePendingList
     * replaces them and applyData places them.
     */
    val pendingList: ArrayList<ContentInfo> = ArrayList()
    /**
     * Declared nullable but set once to a new list and never reassigned, so the !! uses below
     * cannot throw.
     */
    private val insertList: ArrayList<ContentInfo>? = ArrayList()
    /**
     * Copied from statistical once at construction and handed to the note, article and dry-cargo
     * holders; stays null when statistical is null.
     */
    private var analysisInfo: FromAnalysisInfo? = null

    init {
        // Reserves one adapter row after the data for the BottomViewHolderV65 footer built in
        // onCreateFooterViewHolder.
        footerCount = 1
        if (statistical != null) {
            this.analysisInfo = statistical.fromAnalysisInfo
        }
    }

    /*=========================对外API=======================*/

    /**
     * 替换待插入列表
     *
     * @param infoList 待加载数据的列表
     */
    fun replacePendingList(infoList: List<ContentInfo>?) {
        if (pendingList.size > 0) pendingList.clear()
        // Resetting headerCount can shift every adapter position, which is why a full
        // notifyDataSetChanged follows instead of a range notify.
        headerCount = 0
        // A null or empty argument just leaves pendingList empty; dataList is not touched.
        if (infoList != null && infoList.isNotEmpty()) {
            pendingList.addAll(infoList)
        }
        notifyDataSetChanged()
    }

    /*
    删除index的item
     */
    fun removeData(index: Int) {
        dataList.removeAt(index)
        // Adapter positions include the headers, so the data index is offset by headerCount.
        notifyItemRemoved(index + headerCount)
        // Rebinds the rows that moved up, because several holders receive posForData when bound.
        // Example: 10 items, remove index 2 → size 9, so 7 rows are rebound starting at adapter
        // position 2 + headerCount.
        notifyItemRangeChanged(index + headerCount, dataList.size - index)
    }

    fun setBottomStatus(bottomStatus: Int) {

        // Stored only; nothing is notified here, so the footer shows the new status at its next
        // bind.
        this.bottomStatus = bottomStatus
    }

    fun setLoadState(loadState: LoadState) {
        // Skips the notify when the state is unchanged. The footer is always the last adapter row,
        // so itemCount - 1 targets it, and the > 1 check skips the refresh when the footer is the
        // only row.
        if (this.loadState != loadState) {
            this.loadState = loadState
            if (itemCount > 1) {
                notifyItemChanged(itemCount - 1)
            }
        }
    }
    /**
     * 刷新数据
     *
     * @param infoList 数据list
     */
    //刷新数据，并加入待加载list
    fun refreshData(infoList: List<ContentInfo>?) {
        // Every list is emptied and headerCount is reset before the new items are copied in, so
        // nothing from the previous feed survives.
        cacheList.clear()
        dataList.clear()
        pendingList.clear()
        insertList!!.clear()
        headerCount = 0
        if (infoList != null && infoList.isNotEmpty()) {
            dataList.addAll(infoList)
        }

        if (insertList.size > 0) {
            insertList.sortWith(Comparator { t0, t1 -> t0.index - t1.index })
        }
        for (contentInfo in insertList) {
            val index = contentInfo.index
            // Here index is 1-based: an item with index 3 goes to list position 2 once dataList
            // holds at least 2 items; otherwise it is moved to pendingList.
            if (dataList.size >= index - 1) {
                dataList.add(contentInfo.index - 1, contentInfo)
            } else {
                pendingList.add(contentInfo)
            }
        }
        notifyDataSetChanged()
    }
    /*
    * 数据应用，用户刷新
    * 1-上滑加载回调
    * 2-下拉刷新回调
    * 3-setSelection后，下拉加载回调
    * */
    fun applyData(feedsInfo: List<ContentInfo>?, type: Int) {
        // Size before anything is appended; new rows are reported as a range starting here, and
        // pending inserts below it count as mid-list.
        val lastindex = dataList.size
        var midInsert = false

        // A null list returns without any notify; an empty list with type 1 still tries to place
        // pending items.
        feedsInfo ?: return
        when (type) {
            1 -> {
                if (feedsInfo.isNotEmpty()) {
                    dataList.addAll(feedsInfo)
                }
                if (pendingList.size > 0) {
                    val removeList: ArrayList<ContentInfo> = ArrayList()

                    for (info in pendingList) {
                        val index = info.index
                        // Unlike refreshData, index is used 0-based here. pendingList is not
                        // sorted, so each insert lengthens dataList before later entries are
                        // checked. Example: lastindex 20, ten appended → size 30; a pending item
                        // with index 5 goes in at 5 and sets midInsert, and one with index 40
                        // stays pending.
                        if (dataList.size >= index) {
                            dataList.add(index, info)
                            if (index < lastindex) midInsert = true
                            removeList.add(info)
                        }
                    }
                    if (removeList.size > 0) {
                        // Removal happens after the loop because removing from pendingList while
                        // iterating it with for-in would throw ConcurrentModificationException.
                        pendingList.removeAll(removeList)
                    }
                    removeList.clear()
                }
            }
            2, 3 -> {
                // For types 2 and 3, feedsInfo is not added to dataList; this branch only drops
                // the previously inserted items (matched by ContentInfo equality) and resets the
                // insert and pending lists.
                dataList.removeAll(insertList!!.toList())
                insertList.clear()
                pendingList.clear()
                if (insertList.size > 0) {
                    insertList.sortWith(Comparator { t0, t1 -> t0.index - t1.index })
                    for (contentInfo in insertList) {
                        val index = contentInfo.index
                        if (dataList.size >= index - 1) {
                            dataList.add(contentInfo.index - 1, contentInfo)
                        } else {
                            pendingList.add(contentInfo)
                        }
                    }
                }
            }
        }
        // An insert inside the already-shown range shifts earlier positions, so the whole list is
        // refreshed; otherwise only the tail from lastindex is reported as inserted.
        if (midInsert) notifyDataSetChanged()
        else notifyItemRangeInserted(lastindex, dataList.size - lastindex)
    }


    /*=========================对外API=======================*/


    /*=========================重写父类=======================*/
    //FooterView
    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BottomViewHolderV65.create(parent)
    }


    override fun getItemViewType(position: Int): Int {
        var type = super.getItemViewType(position)
        //9799为父类返回的数据项类型，需换成具体内容类型
        if (type == 9799) {
            // The parent returns 9799 for any data position. It is swapped for the item's own type
            // so onCreateDataViewHolder can pick a holder; the position is shifted by headerCount
            // first.
            type = dataList[position - headerCount].type
        }
        // Any other type the parent returns is passed through unchanged.
        return type
    }

    //List内容的数量
    override fun getDataCount(): Int = dataList.size

    //ViewHolder绑定数据
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payload contents are never inspected: any non-empty payload makes
        // BaseWaterFallViewHolder refresh only its favorite state, while every other holder gets a
        // full bind.
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else { //部分刷新
            val index = position - headerCount
            if (holder is BaseWaterFallViewHolder) holder.bindFavoriteState(dataList[index])
            else onBindViewHolder(holder, position)
        }
    }

    /**
     * No header holders are created; the refresh paths also reset headerCount to 0.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerType: Int): RecyclerView.ViewHolder? = null

    override fun onCreateDataViewHolder(parent: ViewGroup, dataType: Int): RecyclerView.ViewHolder {
        // The type comes from getItemViewType; any type not matched below falls through to
        // ContentViewHolder.
        return when (dataType) {
            0 -> //笔记
                NoteWaterFallViewHolder.create(parent, openPhotoDetailClickListener, collectListener, longClickListener, analysisInfo)
            1, 2, 5, 8, 20, 1018 ->  //好文 , 作品 ,多图作品，优选品质家，图鉴，上新
                BaseWaterFallViewHolder.create(
                    dataType,
                    parent,
                    openArticleDetailClickListener,
                    collectListener,
                    longClickListener,
                    analysisInfo
                )
            12 -> {
                //专辑
                val binding = ItemWaterfullAlbumLayoutBinding.inflate(inflater, parent, false)
                // Built from a view binding inflated with the base adapter's inflater, rather than
                // through a create factory like most other holders.
                WaterFallAlbumViewHolder(binding, onWaterFallAlbumClickListener)
            }
            63 -> //推荐话题
                RecommendTopicWaterFallViewHolder.createWithLongClick(parent, onClickTopicItemListener, longClickListener)
            70 -> //干货
                DryCargoWaterFallViewHolder.create(parent, onClickDryCargoItemListener, analysisInfo)
            100, 101, 1000 ->  //banner
                WaterFallBannerHolder(inflater.inflate(R.layout.item_waterfall_banner, parent, false), bannerClickListener)
            1002 -> //关注信息
                NewFeedsScrollViewHolder(inflater.inflate(R.layout.item_rolling_lantern_feed, parent, false), 1002, 3)
            1004 -> //标签
                WaterFallTagsViewHolder(inflater.inflate(R.layout.item_waterfall_tags, parent, false), tagListener)
            1404 -> //全新的标签
                WaterFallTagsViewHolderNew(inflater.inflate(R.layout.item_waterfall_tags, parent, false), tagListener)
            2010 -> //广告
                AdBannerViewHolder(parent)
            1200, 1201 ->  //美屋清单
                WaterFullViewHolder.create(parent, dataType, feedWaterListener, null)
            1202 -> //新品牌上新
                MallGoodsListNewViewHolder.create(parent, 3, checkGoodsListener, collectWikiListener)
            1203 -> {
                //推荐品牌
                BrandWaterFallViewHolder.create(parent, onClickBrandItemListener)
            }
            1204 -> {
                //品类推荐
                CategoryWaterFallViewHolder.create(parent, onClickCategoryItemListener)
            }
            1050 -> {
                VoteWaterFallViewHolder.create(parent, onClickVoteItemListener)
            }

            1051 -> {
                TodayHouseViewHolder(parent)
            }
            1053 -> {
                ThemeRankViewHolder(parent)

            }
            1054 -> {
                CommonCardViewHolder(parent)

            }

            1212 -> {
                WholeHouseRecommendDesignerRankViewHolder(parent)
            }

            else -> ContentViewHolder(inflater.inflate(R.layout.adapter_goods_titles, parent, false))
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val layoutParams = holder.itemView.layoutParams
        // The cast only succeeds when the RecyclerView uses StaggeredGridLayoutManager; any other
        // layout params throw ClassCastException here.
        val params = layoutParams as StaggeredGridLayoutManager.LayoutParams

        // Not used by the footer branch; every data branch indexes dataList with it.
        val posForData = position - headerCount
        if (holder is BottomViewHolderV65) {
            // The footer always spans every column.
            params.isFullSpan = true
            if (loadState == LoadState.Loading) {
                if (bottomStatus == 0) {
                    holder.showLoadingAndClearText()
                } else {
                    holder.showNormalTime()
                }
            } else {
                holder.showText("网络异常，继续上滑试试～")
            }
        } else if (holder is NewFeedsScrollViewHolder) {
            // Layout params move with the recycled view, so branches set isFullSpan explicitly;
            // branches that do not set it leave whatever the params already hold.
            params.isFullSpan = true
            holder.bindContent(dataList[posForData])
        } else if (holder is NoteWaterFallViewHolder) {
            params.isFullSpan = false
            val contentInfo = dataList[posForData]
            // The note holder also gets headerCount and the data index, besides the item and the
            // true flag passed to several holders.
            holder.bindContent(contentInfo, headerCount, posForData, true)
        } else if (holder is WaterFallBannerHolder) {
            params.isFullSpan = false
            holder.bind(holder, dataList[posForData], posForData, headerCount, true)
        } else if (holder is BaseWaterFallViewHolder) {
            holder.bindContent(dataList[posForData], headerCount, posForData, true)
        } else if (holder is RecommendTopicWaterFallViewHolder) {
            params.isFullSpan = false
            holder.bindWithFeedFlag(dataList[posForData], headerCount, posForData, true)
        } else if (holder is WaterFallTagsViewHolder) { //标签
            params.isFullSpan = false
            holder.bind(dataList[posForData], posForData)
        } else if (holder is WaterFallTagsViewHolderNew) {
            params.isFullSpan = false
            holder.bind(dataList[posForData], posForData)
        } else if (holder is WaterFullViewHolder) {
            holder.bind(dataList[posForData])
        } else if (holder is DryCargoWaterFallViewHolder) {
            holder.bindContent(dataList[posForData], posForData)
        } else if (holder is BrandWaterFallViewHolder) {
            //品牌推荐
            holder.bindItem(dataList[posForData], posForData)
        } else if (holder is VoteWaterFallViewHolder) {
            //投票
            holder.bindContent(dataList[posForData], posForData)
        } else if (holder is CategoryWaterFallViewHolder) {
            //品类推荐
            holder.bindItem(dataList[posForData], posForData)
        } else if (holder is MallGoodsListNewViewHolder) {
            //新品牌上新
            holder.bindContent(dataList[posForData], posForData)
        } else if (holder is AdBannerViewHolder) {
            holder.bindInfo(dataList[posForData])
        } else if (holder is TodayHouseViewHolder) {
            holder.bind(dataList[posForData])
        } else if (holder is WholeHouseRecommendDesignerRankViewHolder) {
            holder.bind(dataList[posForData])
        } else if (holder is ThemeRankViewHolder) {
            holder.bind(dataList[posForData])
        } else if (holder is CommonCardViewHolder) {
            holder.bindData(dataList[posForData])
        } else if (holder is WaterFallAlbumViewHolder) {
            holder.bindData(dataList[posForData], true)
        }
    }
    /*=========================重写父类=======================*/

    inner class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Title view for the fallback holder; its height is forced to 1 pixel, so rows with
         * unknown types take almost no space.
         */
        var textView: TextView

        //初始化头部组件
        init {
            textView = view.findViewById<View>(R.id.tv_title) as TextView
            val lp = textView.layoutParams
            lp.height = 1
            textView.layoutParams = lp
        }

        //绑定数据到头部组件
        fun bindPosition(position: Int) {
            // A negative data index marks a header position, which shows the header text;
            // otherwise the item's type is shown as text.
            if (position - headerCount >= 0) {
                val p = dataList[position - headerCount]
                textView.text = "" + p.type
                return
            }
            textView.text = "头部"
        }
    }

    /*=========================埋点=======================*/
    companion object {
        @JvmStatic
        fun bindSuggestTag(suggestInfo: RecommendInfo?, vararg views: View?) {
            // Each non-null view gets suggestInfo under tag_recommend_suggest; null entries are
            // skipped, and a null suggestInfo is stored as is.
            if (views.isEmpty())
                return
            for (view in views) {
                view?.setTag(R.id.tag_recommend_suggest, suggestInfo)
            }
        }

        @JvmStatic
        fun bindContentTags(position: Int, contentInfo: ContentInfo, vararg views: View?) {
            if (views.isEmpty())
                return
            for (view in views) {
                view?.setTag(R.id.tag_recommend_position, position)
                view?.setTag(R.id.tag_recommend_content, contentInfo)
                view?.setTag(R.id.tag_contents, contentInfo.recomm_sugrsn)
            }
        }
    }
}
