/*
 * Binds a theme-ranking ContentInfo into an ItemThemeRankBinding card. It fills the background and
 * title images, subtitle, hint and an optional avatar row, and sets a click that opens the ranking
 * link through LinkRouter. By default the binding is inflated against the parent without being
 * attached. The title text's top margin from the layout is read once at construction, so each bind
 * can restore it.
 */
package com.lorroro.m.ui.homepage.home.feedRecommend

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import com.entity.ContentInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.m.databinding.ItemThemeRankBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.mobile.utils.dpToPx
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.hide
import com.utils.show

class ThemeRankViewHolder @JvmOverloads constructor(parent: ViewGroup,
                          private val binding: ItemThemeRankBinding = ItemThemeRankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Read before any bind changes it, so a recycled holder can undo a custom margin set by an
     * earlier item.
     */
    private val defaultTitleTopMargin = (binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin
    fun getBinding(): ItemThemeRankBinding {
        return binding
    }

    fun bind(info: ContentInfo) {
        // Reports the item's statSign against the root view on every bind.
        AnalysisReporter.reportViewClick(info.statSign, binding.root)

        val ranking = info.theme_ranking
        binding.tvTitle.text = ranking.sub_title
        binding.tvHint.text = ranking.convert_info.desc
        // The shadow copies the background's ratio so both images cover the same area.
        binding.ivBg.aspectRatio = 0.875f
        binding.ivShadow.aspectRatio = binding.ivBg.aspectRatio
        BaseHhzImageLoader.loadImage(binding.ivBg, ranking.photo)

        // A hidden value of 0 shows the row and fills the avatars. Any other value hides only
        // llUsers and leaves sivAvatars' own visibility unchanged.
        if (ranking.convert_info.hidden == 0) {
            binding.llUsers.show()
            binding.sivAvatars.show()
            binding.sivAvatars.initView(ranking.convert_info.avatar_list)
        } else {
            binding.llUsers.hide()
        }

        // Index 0 of the result becomes the width and index 1 the height, both set before the
        // title image loads.
        val weh = BitmapUtils.getImageScale(ranking.title)
        binding.ivTitle.layoutParams.apply {
            width = weh[0].toInt()
            height = weh[1].toInt()
        }
        BaseHhzImageLoader.loadImage(binding.ivTitle, ranking.title)


        // Zero or negative restores the title text's top margin from the layout.
        (binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            if (ranking.margin > 0) ranking.margin.dpToPx() else defaultTitleTopMargin

        binding.root.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            // The source passed to LinkRouter is the activity's simple class name, or an empty
            // string when the context is not an Activity.
            val s = if (it.context is Activity) {
                (it.context as Activity).javaClass.simpleName
            } else {
                ""
            }
            LinkRouter.openLink(binding.root.context, ranking.ranking_link, s, null, null)
        }
    }
}
