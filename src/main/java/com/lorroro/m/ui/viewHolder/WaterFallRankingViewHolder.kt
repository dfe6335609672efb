/*
 * Binds a ranking card from either a ContentInfo or a MallMutiGoodsInfo, and both methods take the
 * same steps on the nested ranking_info. Each one reports the view, fills the description and
 * title, and stores the item and its adapter position as tags on itemView. It then rebuilds the
 * goods container with at most three inflated rows, each showing a cover, title, price and rank
 * badge. A card tap goes to the given View.OnClickListener. The two methods differ only in how the
 * badge is drawn: an image resource for content and a background resource for goods.
 */
package com.lorroro.m.ui.viewHolder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import com.entity.ContentInfo
import com.entity.MallMutiGoodsInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemWaterfallRankingLayoutBinding
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.lib.utils.formatCountW

class WaterFallRankingViewHolder(val viewBinding: ItemWaterfallRankingLayoutBinding, val clickListener: View.OnClickListener?) : RecyclerView
.ViewHolder(viewBinding.root) {

    @SuppressLint("SetTextI18n")
    fun bindRankingContent(position: Int, rankingContent: ContentInfo) {
        val rankingInfo = rankingContent.ranking.ranking_info

        AnalysisReporter.reportViewClick(rankingContent.statSign, itemView)
        // The description joins the user count, formatted by formatCountW, with the ranking name
        // around fixed text.
        viewBinding.tvRankingDesc.text = "${formatCountW(rankingInfo.user_count)}住友选出的${rankingInfo.ranking_name}"
        viewBinding.tvRankingTitle.text = rankingInfo.ranking_title.toString()

        // OnClickListener receives only the view, so these tags are how the listener recovers
        // which item and position were tapped.
        itemView.setTag(R.id.tag_item, rankingContent)
        itemView.setTag(R.id.tag_position, position)

        // A recycled holder still has the rows from its last bind, and without this clear the new
        // rows would pile up on top of them.
        viewBinding.goodsContainer.removeAllViews()
        // A null ranking_list leaves the container empty. A list of five builds rows for indices
        // 0, 1 and 2 only, though forEachIndexed still walks the other entries.
        rankingInfo.ranking_list?.forEachIndexed { index, rankingSubEntity ->
            if (index < 3) {
                // With a null parent the row is created detached, and the addView below attaches
                // it to goodsContainer.
                val view: View = LayoutInflater.from(itemView.context).inflate(R.layout.item_ranking_sub_goods_layout, null, false)
                val ivGoods: HhzImageView = view.findViewById(R.id.ivGoods)
                val tvTitle: TextView = view.findViewById(R.id.tvTitle)
                val tvPirce: TextView = view.findViewById(R.id.tvPrice)
                val ivrankNum: AppCompatImageView = view.findViewById(R.id.ivRankNum)

                BaseHhzImageLoader.loadImage(ivGoods, rankingSubEntity.cover_img)
                tvTitle.text = rankingSubEntity.title
                tvPirce.text = "参考价: ￥${rankingSubEntity.actual_min_price}起"
                // The badge is chosen by top, and any value outside 1–3 (for example 0 or 4) falls
                // back to the first-place icon.
                ivrankNum.setImageResource(when(rankingSubEntity.top) {
                    1 -> R.mipmap.ic_ranking_top1
                    2 -> R.mipmap.ic_ranking_top2
                    3 -> R.mipmap.ic_ranking_top3
                    else -> R.mipmap.ic_ranking_top1
                })

                viewBinding.goodsContainer.addView(view)
            }
        }

        // The listener is set on every bind and reads the tags set above.
        itemView.setOnClickListener(clickListener)
    }

    @SuppressLint("SetTextI18n")
    fun bindRankingGoods(position: Int, rankingContent: MallMutiGoodsInfo) {
        // Same steps as bindRankingContent, with the ranking read from the goods entity.
        val rankingInfo = rankingContent.ranking.ranking_info

        AnalysisReporter.reportViewClick(rankingContent.statSign, itemView)
        viewBinding.tvRankingDesc.text = "${formatCountW(rankingInfo.user_count)}住友选出的${rankingInfo.ranking_name}"
        viewBinding.tvRankingTitle.text = rankingInfo.ranking_title.toString()

        itemView.setTag(R.id.tag_item, rankingContent)
        itemView.setTag(R.id.tag_position, position)

        viewBinding.goodsContainer.removeAllViews()
        rankingInfo.ranking_list?.forEachIndexed { index, rankingSubEntity ->
            if (index < 3) {
                val view: View = LayoutInflater.from(itemView.context).inflate(R.layout.item_ranking_sub_goods_layout, null, false)
                val ivGoods: HhzImageView = view.findViewById(R.id.ivGoods)
                val tvTitle: TextView = view.findViewById(R.id.tvTitle)
                val tvPirce: TextView = view.findViewById(R.id.tvPrice)
                val ivrankNum: AppCompatImageView = view.findViewById(R.id.ivRankNum)

                BaseHhzImageLoader.loadImage(ivGoods, rankingSubEntity.cover_img)
                tvTitle.text = rankingSubEntity.title
                tvPirce.text = "参考价: ￥${rankingSubEntity.actual_min_price}起"
                // Unlike the content variant, the badge is set as the background, not the image.
                ivrankNum.setBackgroundResource(when(rankingSubEntity.top) {
                    1 -> R.mipmap.ic_ranking_top1
                    2 -> R.mipmap.ic_ranking_top2
                    3 -> R.mipmap.ic_ranking_top3
                    else -> R.mipmap.ic_ranking_top1
                })

                viewBinding.goodsContainer.addView(view)
            }
        }

        itemView.setOnClickListener(clickListener)
    }

}
