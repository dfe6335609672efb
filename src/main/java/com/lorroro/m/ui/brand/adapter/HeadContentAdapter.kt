/*
 * Shows a brand header page as one RecyclerView of mixed items: user info, brand info, ranking and
 * decoration blocks. getItemViewType maps each item's class, and for BrandDecorationInfoBean its
 * type field, to a view-type code. onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder finds the holder by class and passes it the item plus the HeadActionListener.
 * Callers set the ranking with setRankingEntity before calling insertRankingIfAbsent, which adds
 * it to the list; rankingEntity and showMore are also handed to the banner holder on bind.
 */
package com.lorroro.m.ui.brand.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.BrandBannerBean
import com.entity.BrandDecorationInfoBean
import com.entity.HZUserInfo
import com.entity.Ranking
import com.entity.RankingEntity
import com.lorroro.m.R
import com.lorroro.m.ui.brand.model.BrandHeadItem
import com.lorroro.m.ui.brand.adapter.viewHolder.BrandBannerViewHolder
import com.lorroro.m.ui.brand.adapter.viewHolder.BrandBeautyRecommendViewHolder
import com.lorroro.m.ui.brand.adapter.viewHolder.BrandDesignerRecommendViewHolder
import com.lorroro.m.ui.brand.adapter.viewHolder.BrandHeadViewHolder
import com.lorroro.m.ui.brand.adapter.viewHolder.BrandInfoViewHolder
import com.lorroro.m.ui.brand.adapter.viewHolder.BrandRankingViewHolder
import com.lorroro.m.ui.brand.adapter.viewHolder.BrandStarRecommendViewHolder
import com.lorroro.m.ui.brand.adapter.viewHolder.BrandVideoRecommendViewHolder

class HeadContentAdapter(private val items: ArrayList<Any>,
                         val listener: HeadActionListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held for insertion by insertRankingIfAbsent and for banner binding; when it is null, no
     * ranking is added.
     */
    private var rankingEntity: RankingEntity? = null

    fun setRankingEntity(rankingEntity: RankingEntity?) {
        this.rankingEntity = rankingEntity
    }

    /**
     * Passed to the banner holder; only insertRankingIfAbsent sets it, so it stays true until that
     * runs.
     */
    private var showMore : Boolean = true

    // Inserts the ranking at index 2 unless a type-1 decoration block or the ranking is already present
    fun insertRankingIfAbsent() {
        // Measured before any insertion: with 3 items showMore is false, and with 4 it is true.
        showMore = items.size > 3
        rankingEntity?.let { entity ->
            var hasRanking = false
            items.forEach {
                // A type-1 decoration is shown by the banner holder, which also receives
                // rankingEntity; either that decoration or a RankingEntity blocks insertion.
                if ((it is BrandDecorationInfoBean && it.type == 1) || it is RankingEntity) {
                    hasRanking = true
                }
            }

            if (!hasRanking) {
                // Throws IndexOutOfBoundsException with fewer than 2 items.
                items.add(2, entity)
            }
        }
        // Runs even when rankingEntity is null, so a changed showMore is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Unmatched items get view type -1, which onCreateViewHolder maps to the fallback holder.
        return when (val item = items[position]) {
            is HZUserInfo -> 0
            is BrandHeadItem -> 1
            is RankingEntity -> 6
            is BrandDecorationInfoBean -> {
                // Decoration types map to codes as follows: 1 banner, 2 designer, 3 star, 4
                // beauty, 5 video. For example, type 5 gives 7, which onCreateViewHolder builds as
                // BrandVideoRecommendViewHolder.
                when (item.type) {
                    1 -> 5
                    2 -> 2
                    3 -> 3
                    4 -> 4
                    5 -> 7
                    else -> -1
                }
            }
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BrandHeadViewHolder) {
            val item = items[position]
            if (item is HZUserInfo) {
                holder.bindData(item)
            }
            // Click handlers are reset on every bind, so a recycled holder never keeps an old one;
            // with a null listener, clicks do nothing.
            holder.tvFollow.setOnClickListener {
                listener?.onHeadFirstClick()
            }
            holder.ivBrandType.setOnClickListener {
                listener?.onHeadSecondClick()
            }
            holder.tvFollowed.setOnClickListener {
                listener?.onHeadThirdClick()
            }
        }

        if (holder is BrandInfoViewHolder) {
            val item = items[position]
            if (item is BrandHeadItem) {
                holder.bindData(item)
            }
        }

        if (holder is BrandRankingViewHolder) {
            (items[position] as? RankingEntity)?.let {
                holder.bindData(it, listener)
            }
        }

        if (holder is BrandBannerViewHolder) {
            (items[position] as? BrandDecorationInfoBean)?.let {
                // Only the banner receives rankingEntity and showMore along with its decoration.
                holder.bindData(it, rankingEntity, showMore, listener)
            }
        }

        if (holder is BrandBeautyRecommendViewHolder) {
            (items[position] as? BrandDecorationInfoBean)?.let {
                holder.bindData(it, listener)
            }
        }

        if (holder is BrandStarRecommendViewHolder) {
            (items[position] as? BrandDecorationInfoBean)?.let {
                holder.bindData(it, listener)
            }
        }

        if (holder is BrandDesignerRecommendViewHolder) {
            (items[position] as? BrandDecorationInfoBean)?.let {
                holder.bindData(it, listener)
            }
        }

        if (holder is BrandVideoRecommendViewHolder) {
            (items[position] as? BrandDecorationInfoBean)?.let {
                holder.bindData(it, listener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                BrandHeadViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brand_head, parent, false))
            }
            1 -> {
                BrandInfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brand_info, parent, false))
            }
            2 -> {
                // View types 2, 3, 4 and 7 share item_brand_list_full and differ only in the
                // holder class that binds it.
                BrandDesignerRecommendViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brand_list_full, parent, false))
            }
            3 -> {
                BrandStarRecommendViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brand_list_full, parent, false))
            }
            4 -> {
                BrandBeautyRecommendViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brand_list_full, parent, false))
            }
            5 -> {
                BrandBannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brand_banner, parent, false))
            }
            6 -> {
                BrandRankingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brand_ranking, parent, false))
            }
            7 -> {
                BrandVideoRecommendViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brand_list_full, parent, false))
            }
            else -> {
                // Every code not listed above, including -1, falls back to TestViewHolder with
                // item_test.
                TestViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_test, parent, false))
            }
        }

    }

    /**
     * The first three methods are called by clicks on the head holder's tvFollow, ivBrandType and
     * tvFollowed; the listener is also handed to the ranking, banner and recommendation holders.
     */
    interface HeadActionListener {
        fun onHeadFirstClick()

        fun onHeadSecondClick()

        fun onHeadThirdClick()

        fun onRankingEntityClick(rankingEntity: RankingEntity)

        fun onRankingClick(ranking: Ranking)

        fun onBannerClick(banner: BrandBannerBean)
    }
}
