/*
 * Shows a list of banner items as an auto-turning carousel inside a single RecyclerView row.
 * Factory.create inflates the layout and the constructor keeps the click listener, while init
 * starts auto-turning once per holder with a 3000 interval. Each bind call sets looping and the
 * page indicator from the list size, hands the list to the banner with page holders that share the
 * row's click listener, and reports an exposure for every item.
 */
package com.lorroro.m.ui.decoration.company.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.entity.ItemBannerInfo
import com.lorroro.m.statistics.ExposureTracker
import com.lorroro.m.databinding.AdapterDecorateBannerBinding
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.BannerItemViewHolder

/**
 * 装修公司轮播ViewHolder
 */
class DecorateBannerViewHolder(
        private val binding: AdapterDecorateBannerBinding,
        onItemClick: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {
    var itemClickListener: View.OnClickListener = onItemClick
        private set

    init {
        binding.banner.startTurning(3000)
    }

    fun bind(list: ArrayList<ItemBannerInfo>) {
        with(binding) {
            // An empty list leaves the banner's visibility unchanged, so it is never hidden here.
            if (list.size > 0) banner.visibility = View.VISIBLE
            // Looping and the indicator need at least two pages; with one item the banner stops
            // looping and no indicator is set.
            if (list.size > 1) {
                banner.setCanLoop(true)
                banner.setPageIndicator(intArrayOf(2131690121, 2131690123))
            } else {
                banner.setCanLoop(false)
            }
            banner.setPages(object : CBViewHolderCreator<Any?> {
                override fun createHolder(): Any {
                    // Each page holder gets the same listener, so every page's click goes to the
                    // callback passed to create.
                    return BannerItemViewHolder(itemClickListener)
                }
            }, list)
            // Exposures are reported on every bind call, so rebinding the same row reports each
            // item again.
            list.forEach {
                ExposureTracker.showViewAction(it.statSign)
            }
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, onItemClick: View.OnClickListener): DecorateBannerViewHolder {
            val binding = AdapterDecorateBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DecorateBannerViewHolder(binding, onItemClick)
        }
    }
}
