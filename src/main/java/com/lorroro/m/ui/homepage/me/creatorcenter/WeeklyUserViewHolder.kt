/*
 * Fills one row of the weekly list from a WeeklyRate. It reports the row for analytics, sends a
 * tap to the entry's weekly_link, sets the tab label, avatar and nickname, and rebuilds a strip of
 * up to three rounded photo thumbnails. The same holder may be bound to many items, so bind
 * replaces everything it set for the previous item.
 */
package com.lorroro.m.ui.homepage.me.creatorcenter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.entity.WeeklyRate
import com.lorroro.m.databinding.ItemUserTopListBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.mobile.utils.dpToPx
import com.lorroro.mobile.utils.dpToPxFloat
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.imageloader.SimpleHhzImageView
import com.noober.background.drawable.DrawableCreator
import analysis.AnalysisReporter

class WeeklyUserViewHolder(
    val parent: ViewGroup,
    val binding: ItemUserTopListBinding = ItemUserTopListBinding.inflate(
        LayoutInflater.from(parent.context)
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: WeeklyRate) {
        AnalysisReporter.reportViewClick(item.statSign, binding.root)
        // The listener captures this item, so each rebind replaces it with a listener for the new
        // item's link.
        binding.root.setOnClickListener {
            LinkRouter.openLink(
                it.context,
                item.weekly_link,
                "",
                null,
                null
            )
        }
        binding.tvTopName.text = item.weekly_tab
        BaseHhzImageLoader.loadImage(binding.ivAvatar, item.small_avatar)
        binding.tvName.text = item.nick
        // Holders are reused, so the previous item's thumbnails are removed first; without this,
        // every rebind would append more images.
        binding.llPics.removeAllViews()
        // show at most the first three photos
        for (i in item.last_photos.subList(0, 3.coerceAtMost(item.last_photos.size))) {
            val imgView = SimpleHhzImageView(parent.context)
            // Each thumbnail is 64 by 64 dp, with a 4 dp gap after it.
            val layoutParams = LinearLayout.LayoutParams(64.dpToPx(), 64.dpToPx())
            layoutParams.marginEnd = 4.dpToPx()
            imgView.layoutParams = layoutParams
            // The rounded background only shapes the view's outline; clipToOutline then clips the
            // loaded image to those 4 dp corners.
            imgView.background = DrawableCreator.Builder().setCornersRadius(4.dpToPxFloat()).build()
            imgView.clipToOutline = true
            BaseHhzImageLoader.loadImage(imgView, i.pic_url)
            binding.llPics.addView(imgView)
        }
    }
}
