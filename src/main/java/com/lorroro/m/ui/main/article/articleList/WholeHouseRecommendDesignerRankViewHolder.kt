/*
 * Binds a designer-ranking card in an article list. It reports a view for analytics, then styles
 * the title and an optional subtitle from server-sent color, alpha and size. It fills up to three
 * avatar views from the ranked users and shows either a loaded background photo or a bundled
 * default. Holders are recycled, so each optional branch sets visibility both ways. A tap opens
 * the ranking link with the card's statSign attached.
 */
package com.lorroro.m.ui.main.article.articleList

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemWholeHouseRecommendDesignerRankBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.mobile.utils.RandomColorUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.gone
import com.utils.visible
import analysis.AnalysisReporter

class WholeHouseRecommendDesignerRankViewHolder @JvmOverloads constructor(parent: ViewGroup, val binding: ItemWholeHouseRecommendDesignerRankBinding = ItemWholeHouseRecommendDesignerRankBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {
    fun bind(contentInfo: ContentInfo) {
        val model = contentInfo.designer_ranking
        AnalysisReporter.reportViewClick(contentInfo.statSign, binding.root)
        binding.tvTitle.text = model.rankName.toString()
        val titleInfo = model.titleInfo
        titleInfo?.let {
            binding.tvTitle.setTextColor(
                    RandomColorUtils.withAlpha(it.alpha, Color.parseColor(it.color)))
            // TextView.setTextSize(float) reads the value in sp.
            binding.tvTitle.setTextSize(it.size.toFloat())
        }
        val subTitleInfo = model.subTitleInfo
        subTitleInfo?.let {
            binding.tvDes.visible()
            binding.tvDes.text = it.title
            binding.tvDes.setTextColor(RandomColorUtils.withAlpha(it.alpha, Color.parseColor(it.color)))
            binding.tvDes.setTextSize(it.size.toFloat())
            model.margin?.let { margin ->
                val p = binding.tvDes.layoutParams as RelativeLayout.LayoutParams
                p.topMargin = margin.toInt()
            }

        }
        // Hides the subtitle that an earlier bind of this recycled holder may have made visible.
        if (subTitleInfo == null) binding.tvDes.gone()

        val viewList = listOf(binding.viewTop1, binding.viewTop2, binding.viewTop3)

        // Users past the third are ignored. Each avatar gets its index 0–2 as its rank, and circle
        // defaults to 1 when it is null.
        model.userinfoList.forEachIndexed { index, userInfo ->
            if (index < 3) {
                val circleAvatarWithTopIndex = viewList[index]
                circleAvatarWithTopIndex.initData(userInfo, index, model.circle?.toInt() ?: 1)
            }
        }

        model.bgPhoto?.run {
            // Clearing the background drops the default mipmap so only the loaded photo shows.
            binding.rlBg.setBackgroundResource(0)
            binding.ivBgIcon.gone()
            binding.bg.visible()
            binding.bg.aspectRatio = 0.8f
            BaseHhzImageLoader.loadImage(binding.bg, this)
        } ?: kotlin.run {
            binding.rlBg.setBackgroundResource(R.mipmap.icon_bg_designer_rank)
            binding.ivBgIcon.visible()
            binding.bg.gone()

        }
        binding.root.setOnClickListener { v: View? ->
            LinkRouter.openLink(itemView.context, model.rankingLink, "",
                    FromAnalysisInfo().apply { statSign = contentInfo.statSign }, null)
        }
    }

}
