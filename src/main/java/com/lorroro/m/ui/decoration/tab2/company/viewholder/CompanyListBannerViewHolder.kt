/*
 * Shows the preferential banner image above the company list and opens its link through
 * DeepLinkRouter when tapped. A banner with info loads its image and routes its link; one without
 * info clears the click listener and leaves the view invisible. The click report runs for every
 * non-null banner.
 */
package com.lorroro.m.ui.decoration.tab2.company.viewholder

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorateCompanyListInfo
import com.lorroro.m.databinding.AdapterDecorateListBannerBinding
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class CompanyListBannerViewHolder(private val viewBinding: AdapterDecorateListBannerBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    companion object Factory {
        fun create(parent: ViewGroup): CompanyListBannerViewHolder {
            val b = AdapterDecorateListBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CompanyListBannerViewHolder(b)
        }
    }

    /**
     * A null banner hides the view. Otherwise it is made visible again, since a recycled holder
     * may have hidden it; a banner without banner_info keeps its space but shows nothing.
     */
    fun bind(banner: DecorateCompanyListInfo.PreferentialBanner?) {
        if (banner != null) {
            viewBinding.bannerView.visibility = View.VISIBLE
            val bannerInfo = banner.banner_info
            if (bannerInfo != null) {
                BaseHhzImageLoader.loadImage(viewBinding.bannerView, bannerInfo.img)
                viewBinding.bannerView.setOnClickListener {
                    // The link is parsed only on click, from the bannerInfo captured when bound.
                    DeepLinkRouter.routeUri(Uri.parse(bannerInfo.link), viewBinding.root.context)
                }
            } else {
                viewBinding.bannerView.setOnClickListener(null)
                viewBinding.bannerView.visibility = View.INVISIBLE
            }
            // Reported even when banner_info is missing and nothing is shown.
            AnalysisReporter.reportViewClick(banner.statSign, viewBinding.bannerView)
        } else {
            viewBinding.bannerView.visibility = View.GONE
        }
    }
}
