/*
 * Shows one banner card from a ContentInfo in a RecyclerView row. bind pulls the banner fields,
 * swaps nulls for defaults and hands them to bindBanner, which loads the image, tints the cover
 * with a fading gradient and fills the title, date and subtitle. The image view carries the banner
 * object as a tag, and one lazily built click listener reads that tag back to open its link
 * through LinkRouter.
 */
package com.lorroro.m.ui.homepage.home.feedRecommend

import analysis.AnalysisReporter
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.color.parseColorWithAlpha
import com.entity.ChannelBean
import com.entity.ContentInfo
import com.entity.FeedMultipleAds
import com.entity.ItemBannerInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemResearchHeadFrame2Binding
import com.lorroro.m.router.LinkRouter
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/**
 * By default the row layout is inflated from the parent's context without being attached, as
 * RecyclerView expects for its rows.
 */
class TodayHouseViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemResearchHeadFrame2Binding = ItemResearchHeadFrame2Binding.inflate(
        LayoutInflater.from(parent.getContext()),
        parent,
        false
    )
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * The same listener serves every click on the image. The target comes from the R.id.tag_item
     * tag set in bindBanner, and a missing tag or any type other than the three below is ignored.
     */
    private val mBannerClickListener: View.OnClickListener by lazy {
        View.OnClickListener { v ->
            VdsAgent.lambdaOnClick(v)
            val tag = v.getTag(R.id.tag_item)
            if (tag == null) {
                return@OnClickListener
            }
            if (tag is ItemBannerInfo) {
                LinkRouter.openLink(
                    binding.root.context,
                    tag.link,
                    "feed",
                    null,
                    null
                )
            } else if (tag is FeedMultipleAds.FeedMultipleAdsHot) {
                LinkRouter.openLink(
                    binding.root.context,
                    tag.link,
                    "feed",
                    null,
                    null
                )
            } else if (tag is ChannelBean) {
                LinkRouter.openLink(
                    binding.root.context,
                    tag.link,
                    "feed",
                    null,
                    null
                )
            }
        }
    }

    val binding: ItemResearchHeadFrame2Binding
        get() {
            return viewBinding
        }


    /**
     * The root view is reported with the banner's statSign, while the image view gets the
     * content's own statSign. Null fields become empty strings, and a null color becomes black.
     */
    fun bind(info: ContentInfo) {
        var statSign = info.banner.statSign
        AnalysisReporter.reportViewClick(statSign, binding.root)


        bindBanner(
            binding,
            when {
                info.banner?.banner == null -> ""
                else -> info.banner?.banner!!
            },
            info.banner,
            when {
                info.statSign == null -> ""
                else -> info.statSign!!
            },
            when {
                info.banner?.cover_pic_color == null -> "#000000"
                else -> info.banner?.cover_pic_color!!
            },
            when {
                info.banner?.title == null -> ""
                else -> info.banner?.title!!
            },
            when {
                info.banner?.date == null -> ""
                else -> info.banner?.date!!
            },
            when {
                info.banner?.subtitle == null -> ""
                else -> info.banner?.subtitle!!
            }
        )
    }

    private fun bindBanner(
        binding: ItemResearchHeadFrame2Binding,
        banner: String,
        bannerInfo: Any?,
        statSign: String,
        colorString: String,
        title: String,
        time: String,
        content: String
    ) {
        with(binding.ivBlock2) {
            BaseHhzImageLoader.loadPlaceholderImage(this, banner, R.color.app_backgroud)

            setOnClickListener(mBannerClickListener)
            setTag(R.id.tag_item, bannerInfo)
            AnalysisReporter.reportViewClick(statSign, this)
        }

        // Diagonal gradient from the banner color at alpha argument 50 in the top-left to alpha 0
        // in the bottom-right, with 3 dp corners converted to pixels for this screen.
        with(binding.cover) {
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TL_BR, intArrayOf(
                    parseColorWithAlpha(50, colorString),
                    parseColorWithAlpha(0, colorString)
                )
            )
            gradientDrawable.cornerRadius = DisplayUtils.dipToPxFloat(context, 3f)

            background = gradientDrawable
        }

        binding.tvBlock2Title.text = title

        // The date line is hidden when time is empty and shown otherwise. The tracking SDK is told
        // of the change right after it is applied.
        val suffixVisibility = when {
            TextUtils.isEmpty(time) -> View.GONE
            else -> View.VISIBLE
        }
        binding.tvBlock2Suffix.visibility = suffixVisibility
        VdsAgent.onSetViewVisibility(binding.tvBlock2Suffix, suffixVisibility)

        binding.tvBlock2Suffix.text = time

        binding.tvBlock2Desc.text = content
    }
}
