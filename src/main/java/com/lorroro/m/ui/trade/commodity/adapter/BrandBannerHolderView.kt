/*
 * Fills a carousel card for a recommended brand from a content wrapper. initView binds the layout
 * once, and updateUI then loads a blurred cover background and the avatar, writes the liked count
 * and the nickname, and sets a click that reports the item's stat sign and opens the brand's user
 * center.
 */
package com.lorroro.m.ui.trade.commodity.adapter

import android.annotation.SuppressLint
import android.view.View
import com.bigkoo.convenientbanner.holder.Holder
import com.entity.WaterFallBrandBean
import com.entity.content.HhzContentExtend
import com.lorroro.m.databinding.ItemCommodityRecommendBrandLayoutBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class BrandBannerHolderView(itemView: View) :Holder<HhzContentExtend<WaterFallBrandBean>>(itemView) {

    private lateinit var rootView : View
    private lateinit var viewBinding:ItemCommodityRecommendBrandLayoutBinding

    @SuppressLint("SetTextI18n")
    override fun updateUI(contentInfo: HhzContentExtend<WaterFallBrandBean>) {
        BaseHhzImageLoader.loadBlurImage(viewBinding.hivBrandBg, contentInfo.content.user_info?.cover_img,1,10)
        BaseHhzImageLoader.loadImage(viewBinding.hivBrandAvatar, contentInfo.content.user_info?.avatar)
        // With a null counter the text is cleared, so a reused view never keeps the previous item's
        // count.
        viewBinding.tvBrandDesc.text = contentInfo.content.counter?.let {
            ViewStateHelper.formatCountWan(it.user_like) + "位住友喜欢"
        } ?: ""
        // Drawables on the description are cleared so that only the text shows.
        viewBinding.tvBrandDesc.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
        viewBinding.tvBrandNick.text = contentInfo.content.user_info?.nick

        // The click does nothing unless both user_info and its uid are present; when they are, the
        // stat is reported before navigating.
        viewBinding.root.setOnClickListener {
            contentInfo.content.user_info?.let {
                if (it.uid != null) {
                    AnalysisReporter.reportStat(contentInfo.statSign)
                    RouteNavigator.openUserCenterWithParams(it.uid,"MallSuggest",null,null,null)
                }
            }

        }
    }

    override fun initView(itemView: View) {
        rootView = itemView
        viewBinding = ItemCommodityRecommendBrandLayoutBinding.bind(itemView)
    }
}
