/*
 * Shows one decoration package card with its image, name and price, reports it to analytics
 * through its stat sign, and routes a tap to the package's link with that same stat sign. A null
 * package leaves the views exactly as they were.
 */
package com.lorroro.m.ui.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import com.entity.EnterprisePackageInfo
import com.lorroro.m.databinding.ItemWholeHouseDecorationCompanyPackageBinding
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.mobile.utils.HhzBizUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ItemDecorationPackageInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ItemWholeHouseDecorationCompanyPackageBinding.bind(itemView)

    init {
        HhzBizUtils.setFullSpanLayout(itemView)
    }

    fun bindPackage(enterprisePackageInfo: EnterprisePackageInfo?) {
        enterprisePackageInfo?.also {
            AnalysisReporter.reportViewClick(it.statSign, binding.root)
            BaseHhzImageLoader.loadImage(binding.ivPackageAvatar, it.combo_img)
            binding.tvPackageName.text = it.combo_name
            binding.tvPackagePrice.text = it.combo_price

            // The lambda captures this package, so each bind replaces the previous destination.
            binding.root.setOnClickListener { v ->
                DeepLinkRouter.routeLinkWithStat(it.combo_link, v.context, 0, null, it.statSign)
            }
        }
    }
}
