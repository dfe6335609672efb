/*
 * Shows a nullable list of light topic records as hashtag rows in a RecyclerView.
 * onCreateViewHolder inflates a row binding from the given context, and onBindViewHolder fills in
 * the cover, the "#"-prefixed title, a view count formatted by ViewStateHelper.formatCountWan and
 * a prize badge. It also registers the row with AnalysisReporter. A tap on a row passes its
 * position to onItemClick, which callers set either directly or through setOnItemClickNotNull.
 */
package com.lorroro.m.ui.community.circle.circleDetails.view.adapter

import analysis.AnalysisReporter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.CircleLightTopicInfo
import com.lorroro.m.databinding.ItemFragmentCircleDetailsHashtagBinding
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class CircleDetailsTopHashtagAdapter(var items: List<CircleLightTopicInfo>?, val context: Context) :
        RecyclerView.Adapter<CircleDetailsTopHashtagAdapter.VH>() {

    var onItemClick: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Leaves the holder untouched when items is null.
        val data = items?.get(position) ?: return
        AnalysisReporter.reportViewClick(data.statSign, holder.binding.root)
        holder.binding.apply {
            BaseHhzImageLoader.loadImage(ivHashtag, data.cover)
            tvTitle.text = "#${data.title}"
            // A null views value is formatted as 0.
            tvDesc.text = "${ViewStateHelper.formatCountWan(data.views ?: 0)}人在看"
            // Only has_prize == 0 hides the badge, so any other value shows it. INVISIBLE keeps
            // the badge's space, so every row keeps the same layout.
            tvPrize.visibility = if (data.has_prize == 0) View.INVISIBLE else View.VISIBLE
            root.setOnClickListener {
                // Sends the position captured at this bind. Nothing happens while onItemClick is
                // null.
                onItemClick?.invoke(position)
            }
        }
    }

    /**
     * Has the same effect as assigning onItemClick, and a later call replaces the earlier handler.
     */
    fun setOnItemClickNotNull(function: (Int) -> Unit) {
        onItemClick = function
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemFragmentCircleDetailsHashtagBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    inner class VH(var binding: ItemFragmentCircleDetailsHashtagBinding) : RecyclerView.ViewHolder(binding.root)
}
