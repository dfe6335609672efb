/*
 * Wraps an auto-turning image banner as one row of an outer list. The banner starts turning every
 * 3000 ms as soon as the holder is built. setBanners then fills its pages, each built by a
 * BannerViewHolder that shares the row's click listener, and reports a show event for every banner
 * passed in.
 */
package com.lorroro.m.ui.decorationCompany.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.entity.ItemBannerInfo
import com.lorroro.m.R
import com.lorroro.m.stat.StatSignBinder
import com.lorroro.m.databinding.AdapterDecorateBannerBinding
import com.lorroro.m.ui.trade.brand.adapter.viewHolder.BannerViewHolder

class DecorateBannerViewHolder(vb: AdapterDecorateBannerBinding, val onItemClick: View.OnClickListener) : RecyclerView.ViewHolder(vb.root) {
    private val binding: AdapterDecorateBannerBinding

    init {
        binding = vb
        binding.banner.startTurning(3000)
    }

    fun setBanners(list: ArrayList<ItemBannerInfo>) {
        val vb = binding
        // An empty list leaves the visibility as it was, and only a non-empty list makes the
        // banner visible.
        if (list.size > 0) {
            vb.banner.visibility = View.VISIBLE
        }
        // Looping and the dot indicator apply only with two or more pages, so a single page stays
        // fixed.
        if (list.size > 1) {
            vb.banner.setCanLoop(true)
            vb.banner.setPageIndicator(
                intArrayOf(
                    R.drawable.iv_point_white,
                    R.drawable.iv_point_white_shape
                )
            )
        } else {
            vb.banner.setCanLoop(false)
        }
        vb.banner.setPages(object : CBViewHolderCreator<BannerViewHolder> {
            override fun createHolder(): BannerViewHolder {
                return BannerViewHolder(onItemClick)
            }
        }, list)
        for (info in list) {
            StatSignBinder.reportShow(info.statSign)
        }
    }

    companion object {
        fun create(parent: ViewGroup, onItemClick: View.OnClickListener): DecorateBannerViewHolder {
            val binding = AdapterDecorateBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DecorateBannerViewHolder(binding, onItemClick)
        }
    }
}
