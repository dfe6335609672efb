/*
 * Shows brand cards in a RecyclerView, each with a logo, an optional sign image, a title and
 * discuss_num as its description. setBrands copies the given list into the adapter and redraws.
 * Each bind registers the card's statSign with AnalysisReporter for the card view and wires a
 * click that passes that brand to onItemClickListener. Card width depends on how many brands there
 * are, so it is set again on every bind.
 */
package com.lorroro.m.ui.search.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.ItemSearchBrandBannerLayoutBinding
import com.lorroro.m.ui.search.entity.SBrandInfo
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class SearchBrandBannerAdapter : RecyclerView.Adapter<SearchBrandBannerAdapter.SearchBannerHolder>() {

    /**
     * The adapter owns this list. setBrands copies into it, so the caller's list can change
     * without affecting what is shown.
     */
    private val brands = ArrayList<SBrandInfo>()
    interface OnAdapterItemClickListener {
        fun onBrandClick(brand: SBrandInfo)

    }

    var onItemClickListener: OnAdapterItemClickListener? = null

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchBannerHolder {
        val binding =
            ItemSearchBrandBannerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchBannerHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchBannerHolder, position: Int) {
        val info = brands[position]
        BaseHhzImageLoader.loadImage(holder.binding.brandIconIv, info.logo)
        // The sign image is loaded only when a sign is set. Otherwise the sign image is hidden.
        if (!TextUtils.isEmpty(info.sign)) {
            holder.binding.ivBrandType.visibility = View.VISIBLE
            BaseHhzImageLoader.loadImage(holder.binding.ivBrandType, info.sign)
        } else {
            holder.binding.ivBrandType.visibility = View.GONE
        }
        holder.binding.brandNameTv.text = info.title
        holder.binding.brandDescTv.text = info.discuss_num
        AnalysisReporter.reportViewClick(info.statSign, holder.binding.clParent)
        holder.binding.clParent.setOnClickListener {
            onItemClickListener?.onBrandClick(info)
        }
        val marginL = DisplayUtils.dipToPx(holder.itemView.context, 10f)
        val marginR = DisplayUtils.dipToPx(holder.itemView.context, 4f)
        // A single brand fills the screen width, several brands show partly side by side
        var width = if (brands.size == 1) {
            // If marginL is 30 px on a 1080 px screen, the single card is 1020 px wide, leaving
            // marginL free at each side.
            DisplayUtils.getScreenWidth() - marginL * 2
        } else {
            // This uses integer math. On a 1080 px screen each card is 1080 * 688 / 1000 = 743 px,
            // which leaves part of the next card visible.
            DisplayUtils.getScreenWidth() * 688 / 1000
        }
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = width
        // The first card gets the wide margin on its outer left, the last card on its outer right,
        // and middle cards get marginR on both sides. A single brand hits the position 0 branch,
        // so its right margin is marginR.
        if (position == 0) {
            layoutParams.setMargins(marginL, 0, marginR, 0)
        } else if (position == brands.size - 1) {
            layoutParams.setMargins(marginR, 0, marginL, 0)
        } else {
            layoutParams.setMargins(marginR, 0, marginR, 0)
        }
        holder.itemView.layoutParams = layoutParams
    }

    fun setBrands(list: ArrayList<SBrandInfo>) {
        brands.clear()
        brands.addAll(list)
        notifyDataSetChanged()
    }

    class SearchBannerHolder(val binding: ItemSearchBrandBannerLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {}
}
