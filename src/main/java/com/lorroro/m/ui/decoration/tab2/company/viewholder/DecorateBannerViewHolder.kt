/*
 * Shows a row of banner items in a RecyclerView. create inflates the binding without attaching it
 * to the parent, and the constructor starts the banner turning once per holder. bind then sets
 * visibility, looping, the indicator and the pages, and reports exposure for each item.
 */
package com.lorroro.m.ui.decoration.tab2.company.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.ItemBannerInfo
import com.lorroro.m.R
import com.lorroro.m.analysis.PageTracker
import com.lorroro.m.databinding.AdapterDecorateBannerBinding
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.BannerItemHolder

class DecorateBannerViewHolder(val vb: AdapterDecorateBannerBinding, var onItemClick: View.OnClickListener) :
    RecyclerView.ViewHolder(vb.root) {

    companion object {
        fun create(
            parent: ViewGroup, onItemClick: View.OnClickListener,
        ): DecorateBannerViewHolder {
            val binding = AdapterDecorateBannerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return DecorateBannerViewHolder(binding, onItemClick)
        }
    }

    init {
        // Runs once when the holder is built, before any pages exist, so it is not repeated on
        // rebinding.
        vb.banner.startTurning(3000)
    }

    fun bind(list: ArrayList<ItemBannerInfo>) {
        // Visibility is only raised here; an empty list leaves the banner's current visibility
        // unchanged.
        if (list.size > 0) {
            vb.banner.visibility = View.VISIBLE
        }
        // Looping and the two-icon indicator apply only with two or more items; a single item
        // turns looping off and sets no indicator.
        if (list.size > 1) {
            vb.banner.setCanLoop(true)
            vb.banner.setPageIndicator(intArrayOf(R.mipmap.icon_banner_n, R.mipmap.icon_banner_s))
        } else {
            vb.banner.setCanLoop(false)
        }
        vb.banner.setPages({
            BannerItemHolder(onItemClick)
        }, list)
        // Runs on every bind, so binding the same row again reports every item again.
        list.forEach {
            PageTracker.trackExposure(it.statSign)
        }
    }
}
