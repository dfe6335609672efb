/*
 * Shows a nullable list of notice items as banner rows in a RecyclerView. On each bind it sizes
 * the banner view from the width and height that BitmapUtils derives from the item's icon value,
 * then loads that icon and sets the title. It also registers the row with AnalysisReporter and
 * passes the tapped position to onItemClick, which callers set directly or through
 * setOnItemClickNotNull.
 */
package com.lorroro.m.ui.community.circle.circleDetails.view.adapter

import analysis.AnalysisReporter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.CircleDetailsTopNotice
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.m.databinding.ItemCircleDetailsTopNoticeBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class CircleDetailsTopNoticeAdapter(var items: List<CircleDetailsTopNotice.NoticeItem>?, val context: Context) :
        RecyclerView.Adapter<CircleDetailsTopNoticeAdapter.VH>() {

    var onItemClick: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // A null list binds nothing, and getItemCount reports zero rows for it.
        val data = items?.get(position) ?: return
        AnalysisReporter.reportViewClick(data.statSign, holder.binding.root)

        holder.binding.apply {
            // The size comes from the icon value itself, not from the loaded image. This lets the
            // view take its final size before loading starts, and rows whose icons differ get
            // different sizes.
            val width = BitmapUtils.getImageWidth(data.icon)
            val height = BitmapUtils.getImageHeight(data.icon)
            val layoutParams = ivBanner.layoutParams

            layoutParams.let {
                it.width = width
                it.height = height
                // Assigning layoutParams back makes the view apply the new size. Changing the
                // fields alone would not request a new layout.
                ivBanner.layoutParams = it
            }

            BaseHhzImageLoader.loadImage(ivBanner, data.icon)
            tvTitle.text = data.title
            root.setOnClickListener {
                // Sends the position captured at this bind and does nothing while onItemClick is
                // null.
                onItemClick?.invoke(position)
            }
        }
    }

    /**
     * A later call replaces the earlier handler.
     */
    fun setOnItemClickNotNull(function: (Int) -> Unit) {
        onItemClick = function
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemCircleDetailsTopNoticeBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    inner class VH(var binding: ItemCircleDetailsTopNoticeBinding) : RecyclerView.ViewHolder(binding.root)
}
