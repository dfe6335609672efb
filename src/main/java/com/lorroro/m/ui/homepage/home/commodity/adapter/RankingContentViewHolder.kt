/*
 * Fills one ranking card: a title and icon chosen by the section's typeStr, then one inflated row
 * per product in the section's list. The row container is emptied first, so a recycled holder
 * shows only the current section's products. Each row sizes its cover image from the screen width,
 * loads the cover and shows a badge for the product's top_num.
 */
package com.lorroro.m.ui.homepage.home.commodity.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.SimpleRankingListInfo
import com.lorroro.lib.utils.DisplayUtils as DensityUtil
import com.lorroro.m.R
import com.lorroro.m.analysis.PageTracker as StatHelper
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader as ImageLoader
import com.noober.background.view.BLLinearLayout

class RankingContentViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

    fun bindRankingInfo(entity: SimpleRankingListInfo) {
        // Only the three tags set by RankContentAdapter.setEntity match. Any other tag leaves the
        // title and icon as the recycled view last showed them.
        when (entity.typeStr) {
            "hot" -> {
                rootView.findViewById<AppCompatTextView>(R.id.tvRankTitle).text = "热度榜"
                rootView.findViewById<AppCompatImageView>(R.id.ivRemark).setImageResource(R.mipmap.ic_commodity_ranking_rank_hot)
            }
            "brand" -> {
                rootView.findViewById<AppCompatTextView>(R.id.tvRankTitle).text = "品牌榜"
                rootView.findViewById<AppCompatImageView>(R.id.ivRemark).setImageResource(R.mipmap.ic_commodity_ranking_rank_brand)
            }
            "public_praise" -> {
                rootView.findViewById<AppCompatTextView>(R.id.tvRankTitle).text = "口碑榜"
                rootView.findViewById<AppCompatImageView>(R.id.ivRemark).setImageResource(R.mipmap.ic_commodity_ranking_rank_public)
            }
        }

        StatHelper.bindStatSign(entity.statSign, itemView)
        // Without this, each rebind of a recycled holder would add its rows below the rows already
        // there.
        itemView.findViewById<BLLinearLayout>(R.id.llRankingList).removeAllViews()
        entity.list?.forEach {
            val view = LayoutInflater.from(itemView.context).inflate(R.layout.item_ranking_list_item, itemView.findViewById<BLLinearLayout>(R.id.llRankingList), false)

            view.findViewById<HhzImageView>(R.id.ivGoods).apply {
                // The multiply comes before the divide because 78 / 375 in integer math is 0. A
                // 1080px-wide screen gives 1080 * 78 / 375 = 224px.
                layoutParams.width =
                        (DensityUtil.getScreenWidth() * 78) / 375
                // reassign so the new width is applied
                layoutParams = layoutParams
            }
            ImageLoader.loadImage(view.findViewById<HhzImageView>(R.id.ivGoods), it.cover_img)
            view.findViewById<AppCompatImageView>(R.id.ivRankNum).apply {
                setBackgroundResource(
                        when (it.top_num) {
                            1 -> R.drawable.ic_commodity_ranking_number_first
                            2 -> R.drawable.ic_commodity_ranking_number_second
                            3 -> R.drawable.ic_commodity_ranking_number_third
                            else -> R.drawable.ic_commodity_ranking_number_first
                        }
                )
            }
            itemView.findViewById<BLLinearLayout>(R.id.llRankingList).addView(view)
        }
    }

}
