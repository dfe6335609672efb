/*
 * Shows banner items for TodayNiceGoodEntity content. The click callback built here opens the
 * item's wiki or middle link and then records a tracking event with the current user id.
 */
package com.lorroro.m.ui.trade.brand.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.content.HhzContentExtend
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.R
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.TodayNiceGoodBannerViewHolder
import com.lorroro.m.ui.trade.brand.bean.TodayNiceGoodEntity

class FindCommodityHeadAdapter(
    private val data: ArrayList<HhzContentExtend<TodayNiceGoodEntity>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = data.size
    /**
     * Returns the backing list itself, so changes made by callers alter what the adapter shows
     * once it is notified.
     */
    fun getData() = data

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TodayNiceGoodBannerViewHolder) {
            holder.updateUI(data[position])
        }
    }

    /**
     * Every row uses the same inflated layout and holder, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_today_nice_wiki_layout, parent, false)

        // The callback gets a nullable item, and a missing item or content passes null for both
        // the wiki id and the link to the navigator.
        return TodayNiceGoodBannerViewHolder(view, { extend: HhzContentExtend<TodayNiceGoodEntity>? ->
            val wikiId = extend?.content?.wiki_id
            val middleLink = extend?.content?.middle_link
            RouteNavigator.openWikiOrLink("CommodityDetail", wikiId, middleLink, null)

            // Tracking runs after navigation and reads wiki_id again, along with the current
            // user's uid.
            ApiProxyFactory.getProxy(GioApi::class.java)
                    .trackUserWikiEvent("today_good_tings_head", currentUserUid(), extend?.content?.wiki_id)

        })
    }
}
