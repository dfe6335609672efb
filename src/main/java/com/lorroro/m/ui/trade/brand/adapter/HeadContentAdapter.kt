/*
 * Feeds a RecyclerView with a mixed list of brand-page items. Each item's view type comes from its
 * runtime class, and for decoration items from their type field. onCreateViewHolder turns each
 * view type into a holder class. onBindViewHolder then matches on that holder class and checks the
 * item's class again before binding. The ranking and expandable fields are shared state:
 * addRankingHeader sets expandable and may insert ranking into the list, and banner rows read both
 * when bound. Clicks go to the optional listener.
 */
package com.lorroro.m.ui.trade.brand.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.BrandBannerBean
import com.entity.BrandDecorationInfoBean
import com.entity.HZUserInfo
import com.entity.Ranking
import com.entity.RankingEntity
import com.entity.content.HhzContentExtend
import com.lorroro.m.R
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.BrandBannerViewHolder
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.BrandBeautyRecommendViewHolder
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.BrandDesignerRecommendViewHolder
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.BrandHeadViewHolder
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.BrandInfoViewHolder
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.BrandRankingViewHolder
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.BrandStarRecommendViewHolder
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.BrandVideoRecommendViewHolder
import com.lorroro.m.ui.trade.brand.bean.BrandInfoBean

/**
 * items starts as the same list object passed in here, so insertions made by addRankingHeader are
 * also seen by whoever holds that list.
 */
class HeadContentAdapter constructor(list: ArrayList<Any>, var listener: OnItemClickListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only addRankingHeader changes this. Until it runs, the value stays true and banner rows are
     * bound with true.
     */
    var expandable = true
    /**
     * Must be assigned before addRankingHeader is called, because that method inserts nothing when
     * this is null. Banner rows also receive it when bound.
     */
    var ranking: RankingEntity? = null

    /**
     * Assigning a new list redraws every row. Changing the current list in place does not, which
     * is why addRankingHeader notifies on its own.
     */
    var items: ArrayList<Any> = list
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The first three callbacks fire from the head row's follow, sign and followed views. The
     * others are reached only through the holders that receive this listener in onBindViewHolder.
     */
    interface OnItemClickListener {
        fun onFirstActionClick()
        fun onSecondActionClick()
        fun onThirdActionClick()
        fun onRankingClick(ranking: Ranking)
        fun onRankingEntityClick(ranking: RankingEntity)
        fun onBannerClick(ranking: HhzContentExtend<BrandBannerBean>)
    }

    /**
     * These codes must match the branches in onCreateViewHolder. Decoration type 1→5 (banner),
     * 2→2, 3→3, 4→4, 5→7. Other items get -1, which onCreateViewHolder maps to the fallback holder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items.get(position)
        // The first class that matches decides the type. For example, a HZUserInfo yields 0 and is
        // built as a BrandHeadViewHolder.
        if (item is HZUserInfo) {
            return 0
        } else if (item is BrandInfoBean) {
            return 1
        } else if (item is RankingEntity) {
            return 6
        } else if (item is BrandDecorationInfoBean) {
            // Example: a decoration whose type is 5 yields 7, which onCreateViewHolder builds as a
            // BrandVideoRecommendViewHolder. A type of 6 yields -1 and gets the fallback holder.
            return when ((items.get(position) as BrandDecorationInfoBean).type) {
                1 -> 5
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 7
                else -> -1
            }
        } else {
            return -1
        }
    }

    fun addRankingHeader() {
        // The size is measured before any insertion. With three items, expandable becomes false
        // and stays false even after the ranking makes the list four long. With four or more items
        // it is true.
        expandable = if (items.size > 3) true else false
        ranking?.let {
            // the ranking goes in as third item unless a type-1 decoration item or the ranking is already present
            var hasRanking = false
            items.forEach {
                if (((it is BrandDecorationInfoBean) && it.type == 1) || it is RankingEntity) {
                    hasRanking = true
                }
            }
            if (hasRanking.not()) {
                // ArrayList.add at index 2 needs at least two items already in the list; with
                // fewer it throws IndexOutOfBoundsException.
                items.add(2, it)
            }
        }
        // Runs even when nothing was inserted, so banner rows rebind with the new expandable
        // value.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Dispatch is on the holder class built in onCreateViewHolder. Each branch binds only if the
     * item at this position has the expected class; otherwise the holder keeps whatever it showed
     * before. TestViewHolder matches no branch and is never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BrandHeadViewHolder -> {
                val item = items.get(position)
                if (item is HZUserInfo) {
                    holder.bind(item)
                }
                // These click listeners are set on every bind, whatever the item, and replace the
                // earlier ones. They read listener at click time, so a listener assigned later is
                // still reached.
                holder.getFollowView().setOnClickListener {
                    listener?.onFirstActionClick()
                }
                holder.getSignView().setOnClickListener {
                    listener?.onSecondActionClick()
                }
                holder.getFollowedView().setOnClickListener {
                    listener?.onThirdActionClick()
                }
            }
            is BrandInfoViewHolder -> {
                val item = items.get(position)
                if (item is BrandInfoBean) {
                    holder.bind(item)
                }
            }
            is BrandRankingViewHolder -> {
                val item = items.get(position)
                if (item is RankingEntity) {
                    holder.bind(item, listener)
                }
            }
            is BrandBannerViewHolder -> {
                val item = items.get(position)
                if (item is BrandDecorationInfoBean) {
                    // Banner rows are the only ones that receive the shared ranking and expandable
                    // values.
                    holder.bind(item, ranking, expandable, listener)
                }
            }
            is BrandBeautyRecommendViewHolder -> {
                val item = items.get(position)
                if (item is BrandDecorationInfoBean) {
                    holder.bind(item, listener)
                }
            }
            is BrandStarRecommendViewHolder -> {
                val item = items.get(position)
                if (item is BrandDecorationInfoBean) {
                    holder.bind(item, listener)
                }
            }
            is BrandDesignerRecommendViewHolder -> {
                val item = items.get(position)
                if (item is BrandDecorationInfoBean) {
                    holder.bind(item, listener)
                }
            }
            is BrandVideoRecommendViewHolder -> {
                val item = items.get(position)
                if (item is BrandDecorationInfoBean) {
                    holder.bind(item, listener)
                }
            }
        }
    }

    /**
     * Types 2, 3, 4 and 7 inflate the same recommend layout and differ only in the holder class
     * that binds it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_brand_head_layout, parent, false)
                return BrandHeadViewHolder(view)
            }
            1 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_brand_info_layout, parent, false)
                return BrandInfoViewHolder(view)
            }
            2 -> {// 设计大咖
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_brand_recommend_layout, parent, false)
                return BrandDesignerRecommendViewHolder(view)
            }
            3 -> {// 明星案例
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_brand_recommend_layout, parent, false)
                return BrandStarRecommendViewHolder(view)
            }
            4 -> {// 美图墙
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_brand_recommend_layout, parent, false)
                return BrandBeautyRecommendViewHolder(view)
            }
            5 -> {// 预留框
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_brand_banner_layout, parent, false)
                return BrandBannerViewHolder(view)
            }
            6 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_brand_ranking_layout, parent, false)
                return BrandRankingViewHolder(view)
            }
            7 -> {// 好物视频
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_brand_recommend_layout, parent, false)
                return BrandVideoRecommendViewHolder(view)
            }
            else -> {
                // Any unmatched type, including the -1 from getItemViewType, gets a TestViewHolder
                // on the comment title layout.
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_comment_at_list_titel, parent, false)
                return TestViewHolder(view)
            }
        }
    }
}
