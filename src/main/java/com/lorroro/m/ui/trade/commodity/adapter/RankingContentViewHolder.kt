/*
 * Fills one ranking card. The type key picks a fixed title and icon. The goods strip is then
 * rebuilt with one inflated row per entry, each with a cover sized to the screen and a medal
 * picked by rank.
 */
package com.lorroro.m.ui.trade.commodity.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.SimpleRankingListInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.stat.StatSignBinder
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.ImageLoader
import com.noober.background.view.BLLinearLayout

class RankingContentViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

    fun bind(entity: SimpleRankingListInfo) {
        // A typeStr outside these three keys leaves the title and icon as the recycled view last
        // had them.
        when (entity.typeStr) {
            "hot" -> {
                rootView.findViewById<AppCompatTextView>(R.id.tvRankTitle).text = "热度榜"
                rootView.findViewById<AppCompatImageView>(R.id.ivRemark).setImageResource(R.mipmap.ic_blind_hot)
            }
            "public_praise" -> {
                rootView.findViewById<AppCompatTextView>(R.id.tvRankTitle).text = "口碑榜"
                rootView.findViewById<AppCompatImageView>(R.id.ivRemark).setImageResource(R.mipmap.ic_blind_reputation)
            }
            "brand" -> {
                rootView.findViewById<AppCompatTextView>(R.id.tvRankTitle).text = "品牌榜"
                rootView.findViewById<AppCompatImageView>(R.id.ivRemark).setImageResource(R.mipmap.ic_blind_brand)
            }
        }

        StatSignBinder.bindStatSign(entity.statSign, itemView)
        // Cleared first because the holder is reused; without it, rows from an earlier binding
        // would stay.
        itemView.findViewById<BLLinearLayout>(R.id.llRankingList).removeAllViews()
        entity.list?.forEach {
            itemView.findViewById<BLLinearLayout>(R.id.llRankingList).addView(
                    LayoutInflater.from(itemView.context).inflate(R.layout.item_ranking_content_goods, itemView.findViewById(R.id.llRankingList), false).apply {
                        // Scales a width of 78 on a 375-wide design to the screen. Multiplying
                        // before dividing keeps integer precision, so a 1080 px screen gives 224
                        // px.
                        findViewById<HhzImageView>(R.id.ivGoods).layoutParams.width = DisplayUtils.getScreenWidth() * 78 / 375
                        // Setting the same params back makes the view request a new layout with
                        // the changed width.
                        findViewById<HhzImageView>(R.id.ivGoods).layoutParams = findViewById<HhzImageView>(R.id.ivGoods).layoutParams
                        ImageLoader.loadImage(findViewById<HhzImageView>(R.id.ivGoods), it.cover_img)
                        // Ranks 2 and 3 get their own medal; every other value, including 1, falls
                        // back to the first-place one.
                        findViewById<AppCompatImageView>(R.id.ivRankNum).setBackgroundResource(when (it.top_num) {
                            2 -> R.mipmap.ic_second
                            3 -> R.mipmap.ic_third
                            else -> R.mipmap.ic_first
                        })
                    }
            )
        }
    }
}
