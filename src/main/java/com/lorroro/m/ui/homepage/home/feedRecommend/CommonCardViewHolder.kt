/*
 * Binds one content card in a RecyclerView list: title and subtitle text, background image, an
 * optional author avatar and name, an optional tag icon, an optional bottom image sized to the
 * card, the title's top margin and a click that opens the card's link. The holder inflates its own
 * binding by default and records the title's layout margin once, when it is built. bindData
 * reports a view event first and then applies every field inside one try block.
 */
package com.lorroro.m.ui.homepage.home.feedRecommend

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import com.entity.ContentInfo
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.app.JApplication
import com.lorroro.m.databinding.ItemThemeBrandRankBinding
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.mobile.utils.HhzBizUtils
import com.lorroro.mobile.utils.dpToPx
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.hide
import com.utils.show

class CommonCardViewHolder(parent: ViewGroup, val binding: ItemThemeBrandRankBinding = ItemThemeBrandRankBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Read before any bind changes it, so a recycled holder can go back to the layout value.
     */
    private val defaultTitleTopMargin = (binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin
    fun bindData(info: ContentInfo) {
        AnalysisReporter.reportViewClick(info.statSign, binding.root)
        try {
            info.data.apply {
                HhzBizUtils.setSpanText(binding.tvTitle, main_title)
                HhzBizUtils.setSpanText(binding.tvDesc, sub_title)
                HhzBizUtils.loadImageWithRatio(photo, binding.ivBg)
                val cardUser = user
                // Any hidden value other than 0 hides both the avatar and the name.
                if (cardUser != null && cardUser.hidden == 0) {
                    binding.ivUser.show()
                    binding.tvName.show()
                    BaseHhzImageLoader.loadImage(binding.ivUser, cardUser.avatar)
                    binding.tvName.text = cardUser.nick
                } else {
                    binding.ivUser.hide()
                    binding.tvName.hide()
                }
                if (module_icon.isNullOrEmpty()) {
                    binding.ivTag.hide()
                } else {
                    binding.ivTag.show()
                    val iconWidth = BitmapUtils.getImageWidth(module_icon)
                    val iconHeight = BitmapUtils.getImageHeight(module_icon)
                    // The tag keeps a fixed 16dp height and a width scaled by the icon's ratio;
                    // with a 60x20 icon and 48 px height, width is 48 * 60 / 20 = 144 px, and
                    // integer division drops any fraction.
                    binding.ivTag.layoutParams.apply {
                        height = DisplayUtils.dipToPxSystem(16.0f)
                        width = height * iconWidth / iconHeight
                    }
                    BaseHhzImageLoader.loadImage(binding.ivTag, module_icon)

                }
                if (bottom_background_image.isNullOrEmpty()) {
                    binding.ivShadow.hide()
                } else {
                    binding.ivShadow.show()
                    val imageWidth = BitmapUtils.getImageWidth(bottom_background_image)
                    val imageHeight = BitmapUtils.getImageHeight(bottom_background_image)
                    binding.ivShadow.layoutParams.apply {
                        // Before the first layout ivBg has width 0, so the width is estimated as
                        // half the screen minus spacing; on a 1080 px screen at density 3 that
                        // gives (1080 - 24) / 2 - 15 = 513 px.
                        if (binding.ivBg.width <= 0) {
                            width = (JApplication.getInstance().screenWidth - DisplayUtils.dipToPxSystem(8.0f)) / 2 - DisplayUtils.dipToPxSystem(5.0f)
                        } else {
                            width = binding.ivBg.width
                        }

                        // Height follows the image's own ratio at the chosen width.
                        height = width * imageHeight / imageWidth
                    }
                    BaseHhzImageLoader.loadImage(binding.ivShadow, bottom_background_image)

                }
                // A margin of zero or less restores the title's top margin from the layout.
                (binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    if (info.data.margin > 0) info.data.margin.dpToPx() else defaultTitleTopMargin

                // Setting the listener again on each bind keeps the click tied to the latest info.
                binding.root.setOnClickListener {
                    (binding.root.context as? Activity)?.run {

                    }
                    DeepLinkRouter.routeLinkWithStat(link, binding.root.context, 0,null,
                            info.statSign)
                }
            }
        } catch (e: Exception) {
            // An exception skips every binding step after it; it is only printed.
            e.printStackTrace()
        }
    }

}
