/*
 * Shows one FeedDesignerInfo as a large background image above a user strip with avatar, name,
 * introduction and button text. Tapping the image routes the info's link, and tapping the strip
 * opens that user's center. create inflates the row without attaching it to the parent, as
 * RecyclerView requires. bindInfo must run on every bind, since it replaces both click listeners
 * with ones that capture the current info.
 */
package com.lorroro.m.ui.homepage.home.tag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.FeedDesignerInfo
import com.lorroro.m.databinding.ItemFeedTagListImgBinding
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class DecorateCompanyHeadImgHolder(vb: ItemFeedTagListImgBinding) :
    RecyclerView.ViewHolder(vb.root) {
    companion object {
        fun create(group: ViewGroup?): DecorateCompanyHeadImgHolder {
            return DecorateCompanyHeadImgHolder(
                ItemFeedTagListImgBinding.inflate(LayoutInflater.from(group?.context), group, false)
            )
        }
    }

    private val binding = vb

    /**
     * Every field is read through a null-safe chain, so a null info or user_info sets the texts to
     * null and passes null to the image loader.
     */
    fun bindInfo(info: FeedDesignerInfo?) {
        BaseHhzImageLoader.loadImage(binding.background, info?.img_url)
        BaseHhzImageLoader.loadImage(binding.avatar, info?.user_info?.avatar)
        binding.nameText.text = info?.user_info?.name
        binding.descText.text = info?.user_info?.introduce
        binding.checkText.text = info?.user_info?.button_word

        // The image and the user strip report separate stat signs, one from the info and one from
        // its user_info.
        AnalysisReporter.reportViewClick(info?.statSign, binding.background)
        AnalysisReporter.reportViewClick(info?.user_info?.statSign, binding.userLayout)
        binding.background.setOnClickListener {
            DeepLinkRouter.routeUrl(
                binding.background.context,
                info?.link
            )
        }
        binding.userLayout.setOnClickListener {
            // Only the uid varies; the other arguments are always an empty string and nulls.
            RouteNavigator.openUserCenterWithParams(info?.user_info?.uid, "", null, null, null)
        }
    }

}
