/*
 * Binds one search-result row for a ranking: a description built from the user count and ranking
 * name, a title, and a strip of goods images with rank badges. bindRanking rebuilds the strip on
 * every call by inflating one child per ranking entry. It also sets the row's tags, reports
 * statSign2 and attaches the click listener, which here happens at bind time rather than at
 * construction.
 */
package com.lorroro.m.ui.search.viewHolder

import com.lorroro.lib.utils.formatCount
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.entity.ContentInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemSingleRowRankingLayoutBinding
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

import analysis.AnalysisReporter

class SingleRowRankingViewHolder(val viewBinding: ItemSingleRowRankingLayoutBinding, val listener: View.OnClickListener?) : RecyclerView.ViewHolder(viewBinding.root) {

    @SuppressLint("SetTextI18n")
    fun bindRanking(position: Int, rankingContent: ContentInfo) {
        val rankingInfo = rankingContent.ranking.ranking_info
        // The user count goes through formatCount before it is joined with ranking_name into one
        // string.
        viewBinding.tvRankDesc.text = "${formatCount(rankingInfo.user_count)}\u4f4f\u53cb\u9009\u51fa\u7684${rankingInfo.ranking_name}"
        viewBinding.tvRankTitle.text = "${rankingInfo.ranking_title}"
        itemView.setTag(R.id.tag_item, rankingContent)
        itemView.setTag(R.id.tag_position, position)
        // The holder is recycled, so children from an earlier bind must be removed first, or the
        // goods would pile up across binds.
        viewBinding.llRankingList.removeAllViews()
        AnalysisReporter.reportViewClick(rankingContent.statSign2, itemView)
        // A null ranking_list leaves the strip empty after clearing.
        rankingInfo.ranking_list?.forEach { rankingGoods ->
            val view = LayoutInflater.from(itemView.context).inflate(R.layout.item_search_ranking_goods_layout, viewBinding.llRankingList, false).apply {
                val ivGoods: HhzImageView = findViewById(R.id.ivGoods)
                val clParent: ConstraintLayout = findViewById(R.id.rlGoods)
                val ivRank: AppCompatImageView = findViewById(R.id.ivRankNum)
                // Five goods share the row width
                val lp = ivGoods.layoutParams
                // For a 1080 px screen where 73 dp converts to 219 px, each image is (1080 - 219)
                // / 5 = 172 px wide. Integer division drops the remainder.
                lp.width = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(73f)) / 5
                ivGoods.layoutParams = lp
                clParent.setPadding(
                    DisplayUtils.dipToPxSystem(5f),
                    0,
                    DisplayUtils.dipToPxSystem(5f),
                    0
                )
                BaseHhzImageLoader.loadImage(ivGoods, rankingGoods.cover_img)
                // Only values 2 to 5 get their own badge. A top of 1, 0, 6 or anything else shows
                // the top1 badge.
                val top = when (rankingGoods.top) {
                    2 -> R.mipmap.ic_ranking_top2
                    3 -> R.mipmap.ic_ranking_top3
                    4 -> R.mipmap.ic_ranking_top4
                    5 -> R.mipmap.ic_ranking_top5
                    else -> R.mipmap.ic_ranking_top1
                }
                ivRank.setBackgroundResource(top)
            }
            viewBinding.llRankingList.addView(view)
        }
        // This is set again on every bind, so the last listener passed to the constructor is
        // reapplied each time.
        itemView.setOnClickListener(listener)
    }
}
