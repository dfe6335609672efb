/*
 * Inflates item layouts for the commodity home page, fills them from entity objects and adds them
 * to a GridLayout, wiring each one's click to a CommodityClickListener and binding its stat sign
 * through the page tracker. addChannelView builds one grid cell per channel banner, sized to a
 * fifth of the display width. addMultiContentView picks a layout from the runtime type of its item
 * (topic, blind box or banner) and sizes each card to half the screen width minus 32dp. Values of
 * any other type add nothing to the grid.
 */
package com.lorroro.m.ui.homepage.home.commodity

import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.ItemBannerInfo
import com.entity.SimpleBlindBoxInfo
import com.entity.SimpleTopicInfo
import com.lorroro.lib.utils.DisplayUtils as DensityUtil
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.analysis.PageTracker as StatHelper
import com.lorroro.m.ui.homepage.home.commodity.adapter.BlindBoxBannerAdapter
import com.lorroro.m.ui.homepage.home.commodity.adapter.BlindBoxBannerViewHolder
import com.lorroro.m.ui.homepage.home.commodity.listener.CommodityClickListener
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

fun addChannelView(
    glChannel: GridLayout,
    layoutInflater: LayoutInflater,
    category: ItemBannerInfo,
    i: Int,
    iCommodityClickListener: CommodityClickListener
) {
    // Inflated with a null root, so the view has no layout params until GridLayout.addView below
    // gives it default GridLayout params; the casts further down rely on that order.
    val channelItemView = layoutInflater.inflate(R.layout.commodity_item_channel, null)
    BaseHhzImageLoader.load(channelItemView.findViewById<HhzImageView>(R.id.iv_tab), category.banner)
    channelItemView.findViewById<TextView>(R.id.tvChannel).text = category.title
    channelItemView.setTag(R.id.tagSub, category)
    // The stored position is 1-based, so i = 0 reaches onChannelClick as 1.
    channelItemView.setTag(R.id.tagPos, i + 1)
    glChannel.addView(channelItemView)
    StatHelper.bindStatSign(category.statSign, channelItemView)
    channelItemView.setOnClickListener {
        // The banner and position are read back from the clicked view's tags rather than captured,
        // so the listener reports whatever the tags hold at click time.
        val tagSub = it.getTag(R.id.tagSub) as ItemBannerInfo
        val position = it.getTag(R.id.tagPos) as Int
        iCommodityClickListener.onChannelClick(tagSub, position)
    }

    (channelItemView.layoutParams as GridLayout.LayoutParams).setGravity(Gravity.CENTER)
    (channelItemView.layoutParams as GridLayout.LayoutParams).width = JApplication.displayWidth / 5
    (channelItemView.layoutParams as GridLayout.LayoutParams).height = ViewGroup.LayoutParams.WRAP_CONTENT
    // Assigning the params again makes the view apply the changed gravity, width and height.
    channelItemView.layoutParams = (channelItemView.layoutParams as GridLayout.LayoutParams)
}

/**
 * Dispatches on the runtime class of b; the three branches are checked in order and at most one
 * runs.
 */
fun <T> addMultiContentView(flow2Layout: GridLayout, b: T, listener: CommodityClickListener) {
    val inflater = LayoutInflater.from(flow2Layout.getContext())
    if (b is SimpleTopicInfo) {
        val topicView = inflater.inflate(R.layout.commodity_item_topic, flow2Layout, false)
        // The heading is fixed text; only the description comes from the topic.
        topicView.findViewById<TextView>(R.id.tvTopicTitle).text = "住友都在聊"
        topicView.findViewById<AppCompatTextView>(R.id.tvTopicDesc).text = b.title
        // Two cards per row after 32dp of total spacing; at density 3 on a 1080px screen that is
        // (1080 - 96) / 2 = 492px.
        val width: Int = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(flow2Layout.getContext(), 32.0f)) / 2
        topicView.layoutParams.width = width
        topicView.layoutParams = topicView.layoutParams
        topicView.findViewById<LinearLayout>(R.id.llRelaUser).removeAllViews()
        // The avatar row is hidden when cover_imgs is null or empty and shown otherwise.
        topicView.findViewById<LinearLayout>(R.id.llRelaUser).visibility = if (b.cover_imgs.isNullOrEmpty()) View.GONE else View.VISIBLE
        b.cover_imgs.forEachIndexed { index, img ->
            val aview = inflater.inflate(R.layout.commodity_item_rel_user, topicView.findViewById<LinearLayout>(R.id.llRelaUser), false)
            BaseHhzImageLoader.load(aview.findViewById<HhzImageView>(R.id.hivHeadPic), img)
            // Each avatar is a 16dp square, for example 48px at density 3.
            val lp = LinearLayout.LayoutParams(DensityUtil.dip2px(flow2Layout.getContext(), 16.0f), DensityUtil.dip2px(flow2Layout.getContext(), 16.0f))
            // Avatars after the first overlap the previous one
            if (index != 0) {
                // At density 3 this is -12px, so each later avatar covers a quarter of the one
                // before it.
                lp.leftMargin = - DensityUtil.dip2px(flow2Layout.getContext(), 4.0f)
            }
            topicView.findViewById<LinearLayout>(R.id.llRelaUser).addView(aview, lp)
        }

        StatHelper.bindStatSign(b.statSign, topicView)
        topicView.setOnClickListener {
            listener.onTopicClick(b.id)
        }
        flow2Layout.addView(topicView)
    } else if (b is SimpleBlindBoxInfo) {
        val blindBoxView = inflater.inflate(R.layout.commodity_item_blindbox, flow2Layout, false)
        val width: Int = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(flow2Layout.getContext(), 32.0f)) / 2
        blindBoxView.layoutParams.width = width
        blindBoxView.layoutParams = blindBoxView.layoutParams

        blindBoxView.findViewById<TextView>(R.id.tvBlindTitle).text = "超级盲盒"
        // A LinearLayoutManager built from a context alone lays out vertically.
        blindBoxView.findViewById<RecyclerView>(R.id.rvScroller).layoutManager = LinearLayoutManager(blindBoxView.findViewById<RecyclerView>(R.id.rvScroller).getContext())

        // With no prize images the list gets neither an adapter nor the touch listener.
        if (!b.prize_imgs.isEmpty()) {
            val adapter: RecyclerView.Adapter<BlindBoxBannerViewHolder> = BlindBoxBannerAdapter(b.prize_imgs)
            adapter.notifyDataSetChanged()
            blindBoxView.findViewById<RecyclerView>(R.id.rvScroller).adapter = adapter
            // Intercept every touch so the list itself never handles it
            blindBoxView.findViewById<RecyclerView>(R.id.rvScroller).addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                }

                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // Returning true sends every gesture to onTouchEvent above, which is empty.
                    return true
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                }
            })
        }

        StatHelper.bindStatSign(b.statSign, blindBoxView)
        blindBoxView.setOnClickListener {
            // Only the blind box's link reaches the listener, not the whole object.
            listener.onBlindBoxClick(b.link)
        }
        flow2Layout.addView(blindBoxView)
    } else if (b is ItemBannerInfo) {
        val bannerView = inflater.inflate(R.layout.commodity_item_banner, flow2Layout, false)
        val width: Int = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(flow2Layout.getContext(), 32.0f)) / 2
        bannerView.layoutParams.width = width
        bannerView.layoutParams = bannerView.layoutParams

        bannerView.findViewById<TextView>(R.id.tvBannerTitle).text = b.title
        bannerView.findViewById<TextView>(R.id.tvBannerDesc).text = b.sub_title
        BaseHhzImageLoader.load(bannerView.findViewById<HhzImageView>(R.id.hivBannerPic), b.banner)

        StatHelper.bindStatSign(b.statSign, bannerView)
        bannerView.setOnClickListener {
            // The whole banner entity is passed, unlike the topic branch, which passes only the
            // id.
            listener.onBannerClick(b)
        }
        flow2Layout.addView(bannerView)
    }

}
