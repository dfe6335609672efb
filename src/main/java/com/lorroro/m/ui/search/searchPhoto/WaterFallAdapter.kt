/*
 * Feeds a staggered-grid RecyclerView of search or tag results from a list of ContentInfo. Each
 * data row's holder is chosen from the item's type, and the rows sit between a header holder
 * supplied from outside and a guest-login footer. Header and footer are counted only while the
 * list is non-empty, and every data index is the adapter position minus headerCount. The header
 * offers two sort tabs that send a local broadcast with the keyword and sort type. The adapter is
 * also the click listener for the data holders and routes taps by item type to detail pages, tag
 * search, banner links or the outer item listener, so callers must set the header holder and
 * FromAnalysisInfo before the header is bound.
 */
package com.lorroro.m.ui.search.searchPhoto

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.MallGoodsInfo
import com.entity.Statistical
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.photo.mapdepot.WaterFallFragment
import com.lorroro.m.ui.viewHolder.GuestWaterFallLoginViewHolder
import com.lorroro.m.ui.viewHolder.NoteWaterFallViewHolder
import com.lorroro.m.ui.viewHolder.SearchResultEmptyHeaderViewHolder
import com.lorroro.m.ui.viewHolder.WaterFallGoodsViewHolder
import com.lorroro.m.ui.viewHolder.WaterFallTagsViewHolder
import com.lorroro.mobile.utils.ViewStateHelper
import analysis.AnalysisReporter

/**
 * headerCount4 is the header count applied on each getDataCount call, and broadcastSuffix picks
 * which receiver gets the sort broadcast. photoClickListener goes to note cards, itemClickListener
 * gets note-card taps after banner correction, and guestLoginListener goes to the footer.
 */
class WaterFallAdapter(
    fragment: Fragment,
    private var headerCount4: Int,
    private var contentList: List<ContentInfo>,
    private val photoClickListener: View.OnClickListener,
    private val itemClickListener: View.OnClickListener,
    private val guestLoginListener: View.OnClickListener,
    private val broadcastSuffix: Int
) : BaseMultipleItemAdapter(fragment.context), View.OnClickListener {
    /**
     * Returned unchanged for every header row and never created here, so setHeaderViewHolder or
     * setHeaderState must supply it before the header is created.
     */
    private var headerViewHolder: RecyclerView.ViewHolder? = null
    private var fromAnalysisInfo: FromAnalysisInfo? = null
    /**
     * Passed to the footer holder on each bind.
     */
    private var loginShown = false
    /**
     * Current sort type, "1" or "2", switched by the header tabs and sent in the broadcast.
     */
    private var searchType = "1"
    private var keyword = ""
    /**
     * Data indexes taken by banners; onClick subtracts one from a note's position for each entry
     * at or below it.
     */
    var bannerPositions = ArrayList<Int>()
    /**
     * When this is 1 and the goods filter is shown, the only-goods tab in the header is drawn
     * selected.
     */
    private var filterState = 0
    /**
     * 1 shows the two sort tabs and their divider; any other value hides them.
     */
    private var tagMode = 1
    /**
     * 1 shows the only-goods tab; the value is also copied into the Statistical built on tag taps.
     */
    private var showGoodsFilter = 1

    init {
        clearBannerPositions()
    }

    fun clearBannerPositions() {
        bannerPositions.clear()
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    /**
     * Data rows report the item's own type, so onCreateDataViewHolder receives the content type;
     * header and footer positions keep the base adapter's types.
     */
    override fun getItemViewType(position: Int): Int {
        // 9799 is the base adapter's view type for data items
        return if (super.getItemViewType(position) == 9799) {
            contentList[position - headerCount].type
        } else {
            super.getItemViewType(position)
        }
    }

    /**
     * Besides counting, this resets header and footer counts: an empty list shows neither, while a
     * non-empty one gets one footer and headerCount4 headers.
     */
    override fun getDataCount(): Int {
        if (contentList.size == 0) {
            footerCount = 0
            headerCount = 0
        } else {
            footerCount = 1
            headerCount = headerCount4
        }
        return contentList.size
    }

    /**
     * A non-empty payload on a note card refreshes only its favorite state; every other holder
     * gets a full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty())
            onBindViewHolder(holder, position)
        else {
            val pos = position - headerCount
            if (holder is NoteWaterFallViewHolder)
                holder.bindFavoriteState(contentList[pos])
            else
                onBindViewHolder(holder, position)
        }
    }

    /**
     * The footer is always the guest-login holder, and each bind refreshes it from loginShown.
     */
    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GuestWaterFallLoginViewHolder(inflater.inflate(R.layout.item_guest_waterfall_login, parent, false), guestLoginListener)
    }

    /**
     * Types 2, 20, 1 and 5 share the article card, and 0 and any unlisted type fall back to the
     * note card.
     */
    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1004 -> {
                val view = inflater.inflate(R.layout.item_waterfall_tags, parent, false)
                WaterFallTagsViewHolder(view,this)
            }
            5000 -> WaterFallGoodsViewHolder.create(parent, this)
            1000 -> {
                val view = inflater.inflate(R.layout.item_waterfall_banner, parent, false)
                WaterFallBannerHolder(view,this)
            }
            2, 20, 1, 5 -> {
                val view = inflater.inflate(R.layout.item_waterfall_article, parent, false)
                WaterFallArticleViewHolder(view, this)
            }
            0 -> NoteWaterFallViewHolder.createWithoutLongClick(parent, this, photoClickListener, fromAnalysisInfo)
            else -> NoteWaterFallViewHolder.createWithoutLongClick(parent, this, photoClickListener, fromAnalysisInfo)
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return headerViewHolder!!
    }

    /**
     * The cast requires a StaggeredGridLayoutManager. Header and footer span all columns and data
     * cards take one, and each data case reads contentList at position minus headerCount.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val layoutParams = (holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams)
        if (holder is SearchResultEmptyHeaderViewHolder) {
            layoutParams.isFullSpan = true
            bindEmptyHeader(holder)
        } else if (holder is GuestWaterFallLoginViewHolder) {
            layoutParams.isFullSpan = true
            holder.updateGuestLoginState(loginShown)
        }else if (holder is NoteWaterFallViewHolder) {
            layoutParams.isFullSpan = false
            val pos = position - headerCount
            val item = contentList[pos]
            holder.bindContent(item, headerCount, pos, false)
        }else if (holder is WaterFallArticleViewHolder){
            layoutParams.isFullSpan = false
            val pos = position - headerCount
            holder.bind(contentList[pos], pos)
        }else if (holder is WaterFallTagsViewHolder){
            layoutParams.isFullSpan = false
            val pos = position - headerCount
            holder.bind(contentList[pos], pos)
        }else if (holder is WaterFallBannerHolder){
            layoutParams.isFullSpan = false
            val pos = position-headerCount
            val bannerInfo = contentList[pos]
            holder.bind(holder, bannerInfo, pos, headerCount)
        }else if (holder is WaterFallGoodsViewHolder){
            layoutParams.isFullSpan = false
            val pos = position-headerCount
            val bannerInfo = contentList[pos]
            holder.bind(bannerInfo, headerCount, pos)
        }
    }

    /**
     * Tapping tv_1 or tv_2 stores the new sort type, restyles both tabs and broadcasts the choice;
     * other ids do nothing.
     */
    private fun bindEmptyHeader(holder: SearchResultEmptyHeaderViewHolder) {
        val clickListener = View.OnClickListener {
            when (it.id) {
                R.id.tv_1 -> {
                    searchType = "1"
                    ViewStateHelper.setSortSelectedWithIcons(holder.titleTv, holder.subtitleTv, searchType)
                    sendSearchBroadcast(it, keyword, searchType, broadcastSuffix)
                }
                R.id.tv_2 -> {
                    searchType = "2"
                    ViewStateHelper.setSortSelectedWithIcons(holder.titleTv, holder.subtitleTv, searchType)
                    sendSearchBroadcast(it, keyword, searchType, broadcastSuffix)
                }
            }
        }

        // Requires fromAnalysisInfo to be set; a source of feed adds 10dp of top padding.
        if ("feed" == fromAnalysisInfo!!.from) {
            holder.itemView.setPadding(0, DisplayUtils.dip2px(holder.itemView.context, 10f), 0, 0)
        }
        bindTabViews(holder, clickListener)
    }

    /**
     * Runs on every header bind, so a recycled header is restyled to match the current searchType,
     * tagMode and filter fields.
     */
    private fun bindTabViews(holder: SearchResultEmptyHeaderViewHolder, clickListener: View.OnClickListener) {
        if (tagMode == 1) {
            holder.titleTv.visibility = View.VISIBLE
            holder.subtitleTv.visibility = View.VISIBLE
            holder.lineTv.visibility = View.VISIBLE
            holder.titleTv.setOnClickListener(clickListener)
            holder.subtitleTv.setOnClickListener(clickListener)
            ViewStateHelper.setSortSelectedWithIcons(holder.titleTv, holder.subtitleTv, searchType)
        } else {
            holder.titleTv.visibility = View.GONE
            holder.subtitleTv.visibility = View.GONE
            holder.lineTv.visibility = View.GONE
        }
        if (showGoodsFilter == 1) {
            holder.onlyGoodsTv.visibility = View.VISIBLE
            holder.onlyGoodsTv.isSelected = filterState == 1
        } else {
            holder.onlyGoodsTv.visibility = View.GONE
        }
    }



    /**
     * The action is a fixed prefix plus broadcastSuffix, so only receivers in this process
     * registered for that suffix get the keyword and sort type.
     */
    private fun sendSearchBroadcast(v: View, keyword: String, searchType: String, broadcastSuffix: Int) {
        val intent = Intent("com.zhuqu.m.flip.rceiver" + broadcastSuffix).apply {
            putExtra("search_type", searchType)
            putExtra("keyword", keyword)
        }
        LocalBroadcastManager.getInstance(v.context).sendBroadcast(intent)
    }

    /**
     * Stores only headerCount4; the live headerCount changes on the next getDataCount call.
     */
    override fun setHeaderCount(headerCount: Int) {
        this.headerCount4 = headerCount
    }

    fun getHeaderViewHolder(): RecyclerView.ViewHolder? {
        return headerViewHolder
    }

    /**
     * Sets the live headerCount at once, unlike setHeaderCount, but the next getDataCount
     * overwrites it with headerCount4, or with 0 for an empty list.
     */
    fun setHeaderState(holder: RecyclerView.ViewHolder?, count: Int) {
        headerCount = count
        this.headerViewHolder = holder
    }

    fun setHeaderViewHolder(headerViewHolder: RecyclerView.ViewHolder?) {
        this.headerViewHolder = headerViewHolder
    }

    fun setFromAnalysisInfo(fromAnalysisInfo: FromAnalysisInfo?) {
        this.fromAnalysisInfo = fromAnalysisInfo
    }

    fun setFilterState(filterState: Int) {
        this.filterState = filterState
    }

    fun setSearchType(sp: String) {
        searchType = sp
    }

    fun setLoginShown(loginShown: Boolean) {
        this.loginShown = loginShown
    }

    fun setShowGoodsFilter(showGoodsFilter: Int) {
        this.showGoodsFilter = showGoodsFilter
    }

    fun setTagMode(tagMode: Int) {
        this.tagMode = tagMode
    }

    fun getContentList(): List<ContentInfo> = contentList

    /**
     * Replaces the list without any notify call, so the caller must trigger the refresh.
     */
    fun setContentList(list: List<ContentInfo>) { contentList = list }

    /**
     * Tapped views carry the item in tag_item and the data index in tag_position, both set by the
     * holders' bind calls.
     */
    override fun onClick(v: View) {
        // A tag tap opens tag search with the tag text, setting from to photoViewTag when the
        // source is tuku and to searchResultTag otherwise. The previous from is put back after
        // navigation.
        if (v.id == R.id.tv_tag) {
            val tag = v.getTag(R.id.tag_item) as String
            val originalFrom = fromAnalysisInfo?.from
            val statistical = Statistical().apply {
                keyword = tag
                fromAnalysisInfo = this@WaterFallAdapter.fromAnalysisInfo
                if (TextUtils.equals("tuku", fromAnalysisInfo!!.from)) {
                    this.fromAnalysisInfo.from = "photoViewTag"
                } else {
                    this.fromAnalysisInfo.from = "searchResultTag"
                }
                showGoodsFilter = this@WaterFallAdapter.showGoodsFilter
            }
            RouteNavigator.toTagSearch(WaterFallFragment::class.java.simpleName, statistical)
            fromAnalysisInfo?.from = originalFrom
        }else {
            val item = v.getTag(R.id.tag_item) as ContentInfo
            var pos = 0
            // The position stays 0 when the tag is missing or is not an Int.
            if (v.getTag(R.id.tag_position) is Int) {
                pos = v.getTag(R.id.tag_position) as Int
            }
            // Types 1, 2/20 and 5 open their detail page and report the id, type, keyword and the
            // tag source; each needs fromAnalysisInfo set.
            when(item.type){
                1 -> {
                    RouteNavigator.toArticleDetailWithStatSign(fromAnalysisInfo!!.from, null,
                        item.article.article_info.aid, fromAnalysisInfo, false,item.statSign)
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportTagArticle(item.article.article_info.aid, item.type.toString(), keyword, "tag")
                }
                2, 20 -> {
                    RouteNavigator.toGuideDetailWithStatSign(fromAnalysisInfo!!.from,
                        item.guide.guide_info.id, fromAnalysisInfo,item.statSign)
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportTagArticle(item.guide.guide_info.id, item.type.toString(), keyword, "tag")
                }
                5 -> {
                    RouteNavigator.toBlankDetailWithStatSign(fromAnalysisInfo!!.from,
                        item.blank.blank_info.bid,false,fromAnalysisInfo,item.statSign)
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportTagArticle(item.blank.blank_info.bid, item.type.toString(), keyword, "tag")
                }
                0 -> {
                    // Walks banner positions from last to first, subtracting one for each one at
                    // or before the running value; with bannerPositions [2, 5] and pos 6 it goes 6
                    // to 5 to 4.
                    var realPosition = pos
                    if (bannerPositions.size > 0) {
                        for (i in (bannerPositions.size-1) downTo 0) {
                            val bannerPosition = bannerPositions[i]
                            if (realPosition >= bannerPosition) {
                                realPosition--
                            }
                        }
                    }
                    v.setTag(R.id.tag_position, realPosition)//处理banner占位的问题，记录pos 不包含banner
                    // The outer listener receives the same view, now tagged with the corrected
                    // position.
                    itemClickListener.onClick(v)
                }
                1000 -> {
                    // The position is reported 1-based, and the link opens with a new
                    // FromAnalysisInfo holding the banner's stat type and id.
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportBannerClickType(item.banner.id, "${pos + 1}", item.banner.statType)
                    AnalysisReporter.reportStat(item.banner.statSign)
                    val fromAnalysisInfo = FromAnalysisInfo().apply {
                        act_from = item.banner.statType
                        act_params.put("banner_id", item.banner.id)
                    }
                    LinkRouter.openLink(v.context, item.banner.link, "", fromAnalysisInfo,null)
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportBannerClickTag(item.banner.id, keyword, item.banner.statType)
                }
                5000 -> {
                    // Expects the goods holder to have set tag_object and tag_id; only wiki goods
                    // navigate, and other goods are only reported.
                    val mallGoodsInfo = v.getTag(R.id.tag_object) as MallGoodsInfo
                    val tag_id = v.getTag(R.id.tag_id) as String
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickTukuGoodsSale(mallGoodsInfo.id, "商品", tag_id, "tuku")
                    if (mallGoodsInfo.type == MallGoodsInfo.TYPE_WIKI) {
                        RouteNavigator.toWikiDetailOrLink(v.context.javaClass.simpleName, mallGoodsInfo.id, mallGoodsInfo.middle_link, fromAnalysisInfo)
                    }
                }

            }

        }
    }
}
