/*
 * Shows a mixed row of recommended search tags and banners, picking the layout by each item's
 * runtime type: a BannerBean gets the banner layout, and anything else gets the tag layout and is
 * cast to SearchTag. addBanners and addTags append to the same list, so the order of calls decides
 * where banners and tags appear. Each bind reports the item's statSign and stores the item under
 * R.id.tag_item. A click reads that item back and calls the matching onTagClick overload.
 */
package com.lorroro.m.ui.search.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.entity.SearchTag
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.ui.search.entity.BannerBean
import com.lorroro.m.ui.search.viewHolder.SearchBannerViewHolder
import com.lorroro.m.ui.search.viewHolder.SearchHistoryViewHolder
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class HotWordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<Any>()
    /**
     * Stays 0 because the setter is private and nothing here changes it. getItemViewType returns
     * it for every item that is not a BannerBean.
     */
    var normalViewType = 0
        private set
    val bannerViewType = 1

    /**
     * The layout's own tag look, captured from the most recently created tag holder, so a recycled
     * view that was painted blue can be restored.
     */
    private var defaultTagTextColors: ColorStateList? = null
    /**
     * Kept as a ConstantState so that each bind gets its own Drawable from newDrawable rather than
     * one Drawable set on several views.
     */
    private var defaultTagBackground: Drawable.ConstantState? = null

    override fun getItemCount() = items.size
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is BannerBean) {
            bannerViewType
        } else {
            normalViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == bannerViewType) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_recommend_banner_search, null, false)
            SearchBannerViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_recommend_home_search, null, false)
            SearchHistoryViewHolder(v).also {
                // Captured before any bind changes this holder, so the values are the ones the
                // layout defines.
                defaultTagTextColors = it.tagView.textColors
                defaultTagBackground = it.tagView.background?.constantState
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchHistoryViewHolder) {
            val s = items[position] as SearchTag
            holder.tagView.text = s.name
            holder.tagView.setTag(R.id.tag_item, s)
            // Any type other than "0" gets blue text and a blue frame. Type "0" resets both to the
            // captured defaults, which is needed because holders are reused between items of
            // different types.
            if ("0" != s.type) {
                holder.tagView.setTextColor(ContextCompat.getColor(holder.tagView.context, R.color.main_blue_color))
                holder.tagView.setBackgroundResource(R.drawable.bg_gray_corner_3_frame_blue)
            } else {
                defaultTagTextColors?.let { holder.tagView.setTextColor(it) }
                holder.tagView.background = defaultTagBackground?.newDrawable()
            }
            // This runs on every bind, so an item that scrolls back into view is reported again.
            AnalysisReporter.reportStatSignClick(s.statSign)
            holder.tagView.setOnClickListener { onTagItemClick(it) }
            // The first and last items get a wider outer margin
            val layoutParams = holder.tagView.layoutParams as RelativeLayout.LayoutParams
            // Position 0 gets 20 left and 5 right, the last position gets 5 left and 20 right, and
            // the rest get 5 on each side. A one-item list takes the position 0 branch.
            if (position == 0) {
                layoutParams.leftMargin = DisplayUtils.dipToPx(holder.tagView.context, 20f)
                layoutParams.rightMargin = DisplayUtils.dipToPx(holder.tagView.context, 5f)
            } else if (position == items.size - 1) {
                layoutParams.leftMargin = DisplayUtils.dipToPx(holder.tagView.context, 5f)
                layoutParams.rightMargin = DisplayUtils.dipToPx(holder.tagView.context, 20f)
            } else {
                layoutParams.leftMargin = DisplayUtils.dipToPx(holder.tagView.context, 5f)
                layoutParams.rightMargin = DisplayUtils.dipToPx(holder.tagView.context, 5f)
            }
            holder.tagView.layoutParams = layoutParams
        }

        if (holder is SearchBannerViewHolder) {
            val bean = items[position] as BannerBean
            holder.picView.setTag(R.id.tag_item, bean)
            AnalysisReporter.reportStatSignClick(bean.statSign)
            holder.picView.setOnClickListener { onBannerItemClick(it) }
            BaseHhzImageLoader.loadImage(holder.picView, bean.banner)
            // Banners use the same edge rule as tags, so the first and last items of the row get
            // the wide margin whatever their kind.
            val layoutParams = holder.picView.layoutParams as RelativeLayout.LayoutParams
            if (position == 0) {
                layoutParams.leftMargin = DisplayUtils.dipToPx(holder.picView.context, 20f)
                layoutParams.rightMargin = DisplayUtils.dipToPx(holder.picView.context, 5f)
            } else if (position == items.size - 1) {
                layoutParams.leftMargin = DisplayUtils.dipToPx(holder.picView.context, 5f)
                layoutParams.rightMargin = DisplayUtils.dipToPx(holder.picView.context, 20f)
            } else {
                layoutParams.leftMargin = DisplayUtils.dipToPx(holder.picView.context, 5f)
                layoutParams.rightMargin = DisplayUtils.dipToPx(holder.picView.context, 5f)
            }
            holder.picView.layoutParams = layoutParams

        }
    }

    /**
     * Appends after the existing items, so calling it twice with the same data adds the banners
     * twice.
     */
    fun addBanners(data: ArrayList<BannerBean>) {
        this.items.addAll(data)
        notifyDataSetChanged()
    }

    fun addTags(data: ArrayList<SearchTag>) {
        this.items.addAll(data)
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onTagClick(tag: SearchTag)
        fun onTagClick(item: BannerBean)

    }

    var onItemClickListener: OnItemClickListener? = null


    private fun onTagItemClick(v: View) {
        val listener = onItemClickListener
        if (listener != null) {
            listener.onTagClick(v.getTag(R.id.tag_item) as SearchTag)
        }

    }

    private  fun onBannerItemClick(v: View) {
        val listener = onItemClickListener
        if (listener != null) {
            // Banner clicks go to the BannerBean overload of onTagClick, which is chosen by the
            // argument's type.
            listener.onTagClick(v.getTag(R.id.tag_item) as BannerBean)
        }
    }
}
