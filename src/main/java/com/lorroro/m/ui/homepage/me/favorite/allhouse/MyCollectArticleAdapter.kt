/*
 * Shows a user's collected items as cards whose kind comes from each DiscoveryInfo's type.
 * getItemViewType turns a data row into that type, onCreateDataViewHolder picks a house card,
 * decoration node card or special card holder for it, and onBindViewHolder fills that holder from
 * the same list entry. The editable, editType and cardClickListener fields are read at bind time,
 * so they must be set before rows are bound, or the list must be refreshed afterwards. footerCount
 * is kept at 1 while there are items and 0 when the list is empty.
 */
package com.lorroro.m.ui.homepage.me.favorite.allhouse

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.BannerGuide
import com.entity.DiscoveryInfo
import com.entity.FromAnalysisInfo
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.R
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.composition.shareHouse.interf.ICardClickListener
import com.lorroro.m.ui.viewHolder.AllHouseViewHolder_3_0
import com.lorroro.m.ui.viewHolder.BottomViewHolder
import com.lorroro.m.ui.viewHolder.DecorationNodeArticalViewHolder
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class MyCollectArticleAdapter(context: Context, var discoveryInfos: List<DiscoveryInfo>, var fromAnalysisInfo: FromAnalysisInfo) : BaseMultipleItemAdapter(context) {

    init {
        // One footer row is assumed from the start; getDataCount recomputes this from the list
        // each time it runs.
        footerCount = 1
    }

    override fun getItemViewType(position: Int): Int {
        // 9799 is the base adapter's view type for data rows
        return if (super.getItemViewType(position) == 9799) {
            // A data row reports the item's own type, so an item with type 20 yields view type 20
            // and gets a SpecialViewHolder. Subtracting headerCount turns the adapter position
            // into an index into discoveryInfos.
            discoveryInfos[position - headerCount].type
        } else super.getItemViewType(position)

    }

    override fun getDataCount(): Int {
        // Reading the count also refreshes footerCount: a list of 3 items gives 1, and an empty
        // list gives 0.
        footerCount = if (discoveryInfos.isNotEmpty()) {
            1
        } else {
            0
        }
        return discoveryInfos.size
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The footer has no list entry, so binding must stop here, before the index below, which
        // would be past the end of discoveryInfos for the footer position.
        if (viewHolder is BottomViewHolder) {
            return
        }
        val discoveryInfo = discoveryInfos[position - headerCount]

        if (viewHolder is AllHouseViewHolder_3_0) {
            viewHolder.bindDiscoveryWithRedirect(discoveryInfo, true, true)
            // Edit-mode click handling is wired only while editable is true, and it uses whatever
            // editType was set on the adapter.
            if (editable) {
                viewHolder.bindClick(discoveryInfo, editType)
            }
            // The listener is optional, so holders receive it only when one was set on the
            // adapter.
            cardClickListener?.let {viewHolder.setCardClickListener(it)}
        } else if (viewHolder is DecorationNodeArticalViewHolder) {
            val itemType = discoveryInfo.type
            // 5: blank node card, 2: guide node card
            when (itemType) {
                // The item's type picks which part of it is bound: blank for type 5 and guide for
                // type 2.
                5 -> viewHolder.bindBlankInfoEnabled(discoveryInfo.blank, false)
                2 -> viewHolder.bindGuideInfoEnabled(discoveryInfo.guide, false)
            }
            if (editable) {
                viewHolder.bindDiscoveryInfo(discoveryInfo, editType)
            }
            cardClickListener?.let {viewHolder.setCardClickListener(it)}
        } else if (viewHolder is MyCollectArticleAdapter.SpecialViewHolder){
            viewHolder.bind(discoveryInfo.guide)
        }

    }

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return BottomViewHolder.create(parent)
    }

    override fun onCreateDataViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // 5 and 2: decoration node cards, 20: special card, anything else: house card
        when (viewType) {
            5, 2 -> viewHolder = DecorationNodeArticalViewHolder(inflater.inflate(R.layout.item_decoration_node_guide_card, parent, false), fromAnalysisInfo, null, null, null)
            20 -> viewHolder = SpecialViewHolder(inflater.inflate(R.layout.item_card_special, parent, false), fromAnalysisInfo)
            else -> viewHolder = AllHouseViewHolder_3_0(inflater.inflate(R.layout.discovery_card_allhouse_3_0, parent, false), fromAnalysisInfo)
        }
        return viewHolder
    }

    /**
     * The class is inner so that the click handler reads the adapter's current cardClickListener
     * when the click happens.
     */
    inner class SpecialViewHolder(view: View, info: FromAnalysisInfo?) : RecyclerView.ViewHolder(view) {
        var coverImage: HhzImageView
        var titleView: TextView
        var mainLayout: LinearLayout


        init {

            coverImage = view.findViewById(R.id.ivAllHousePic)
            titleView = view.findViewById(R.id.tvAllHouseTitle)
            mainLayout = view.findViewById(R.id.ll_main)
            // One listener is set per holder when it is created. The item it acts on comes from
            // the view tag that bind stores, so a recycled holder acts on its latest item.
            itemView.setOnClickListener { v ->
                onItemClick(this@MyCollectArticleAdapter,v)
            }
            coverImage.setAspectRatio(2.0f)

        }

        private fun onItemClick(adapter: MyCollectArticleAdapter, view: View) {
            // Clicks do nothing until bind has tagged the view with a BannerGuide.
            if (view.getTag(R.id.tag_item) is BannerGuide) {
                val special = view.getTag(R.id.tag_item) as BannerGuide
                RouteNavigator.openSpecialDetail(view.context.javaClass.simpleName, special.guide_info.id, FromAnalysisInfo(), special.statSign)
                ApiProxyFactory.getProxy(GioApi::class.java)
                        .trackObjectTypeAction("mycollectionlist_special_contents", special.guide_info.id, "special")
                // The adapter's listener is notified only for guides whose user_info.type equals
                // the string "2". TextUtils.equals accepts null, so a null type just skips the
                // callback.
                if (adapter.cardClickListener != null && TextUtils.equals(special.user_info.type, "2")) {
                    adapter.cardClickListener!!.onCardClick()
                }
            }
        }

        fun bind(special: BannerGuide) {
            itemView.setTag(R.id.tag_item, special)
            BaseHhzImageLoader.loadImage(coverImage, special.guide_info.cover_pic_url)
            // A null or empty title hides the view. Visibility is set in both branches so that a
            // recycled holder does not keep the previous item's state.
            if (TextUtils.isEmpty(special.guide_info.title)) {
                titleView.visibility = View.GONE
            } else {
                titleView.text = special.guide_info.title
                titleView.visibility = View.VISIBLE
            }
        }
    }

    var editable: Boolean = false
    var editType: Int = 0
    var cardClickListener: ICardClickListener? = null
}
