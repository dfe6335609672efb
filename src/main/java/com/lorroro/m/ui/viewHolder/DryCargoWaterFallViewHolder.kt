/*
 * Binds a subject banner into a waterfall item: a fixed-ratio banner image, an optional top-right
 * badge, the subject title and up to three content titles. The click listener is attached once at
 * construction. Each bind tags the item with its subject and position so that listener can tell
 * which subject was clicked.
 */
package com.lorroro.m.ui.viewHolder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemWaterfallDryCargoBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

import analysis.AnalysisReporter

/**
 *
 * @Description: 干货专题banner
 */
class DryCargoWaterFallViewHolder(viewBinding: ItemWaterfallDryCargoBinding, listener: View.OnClickListener?, info: FromAnalysisInfo?)
    : RecyclerView.ViewHolder(viewBinding.root) {

    val binding = viewBinding

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, listener: View.OnClickListener?, info: FromAnalysisInfo?): DryCargoWaterFallViewHolder {
            val viewBinding = ItemWaterfallDryCargoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DryCargoWaterFallViewHolder(viewBinding, listener, info)
        }
    }

    init {
        // A null listener leaves the item without a click handler.
        itemView.setOnClickListener(listener)
    }

    fun bindContent(info: ContentInfo?, position: Int) {
        // Only the subject is used; a null info or subject returns before any view or tag is
        // touched.
        val subject = info?.subject ?: return

        with(itemView) {
            setTag(R.id.tag_recommend_content, subject)
            setTag(R.id.tag_position, position)
        }
        // Fixed 1.5 ratio, so every banner has the same proportions whatever the image size.
        binding.ivBanner.setAspectRatio(1.5f)
        BaseHhzImageLoader.loadImage(binding.ivBanner, subject.subject_info.banner)

        // Reported on each bind, not on click.
        AnalysisReporter.reportStatSignClick(info.statSign)

        if (!TextUtils.isEmpty(info.right_top)) {
            binding.ivTagTopRight.visibility = View.VISIBLE
            BaseHhzImageLoader.loadImage(binding.ivTagTopRight, info.right_top)
        } else {
            binding.ivTagTopRight.visibility = View.GONE
        }

        binding.tvTitle.text = subject.subject_info.title


        // Three fixed slots. Each one beyond the list size is cleared to an empty string so a
        // reused holder shows no stale title, e.g. two items fill slots 1 and 2 and blank slot 3.
        val count = subject.content_list.size
        if (count > 0) {
            binding.tvContent1.text = subject.content_list.get(0).title
        } else {
            binding.tvContent1.text = ""
        }
        if (count > 1) {
            binding.tvContent2.text = subject.content_list.get(1).title
        } else {
            binding.tvContent2.text = ""
        }
        if (count > 2) {
            binding.tvContent3.text = subject.content_list.get(2).title
        } else {
            binding.tvContent3.text = ""
        }
    }
}
