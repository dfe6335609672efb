/*
 * Binds a store card in a waterfall list from a ContentInfo. bindContent first tags the root view
 * with the item and its position. Then, only when the content carries nested store_info,
 * bindStoreInfo fills the cover, logo, identity badge, name and trait line. The companion inflates
 * holders and offers two static helpers, which the binding path uses and other code can call
 * directly. One click listener covers the whole item, and the tags set by bindTags travel with the
 * view that listener receives.
 */
package com.lorroro.m.ui.viewHolder

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.StoreInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemWaterfallStoreBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter
import kotlin.jvm.JvmStatic

class StoreWaterFallViewHolder constructor(
    val binding: ItemWaterfallStoreBinding,
    listener: View.OnClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Pixel size of 1dp, computed from the item view's context on first access and then cached.
     */
    private val densityPx: Int by lazy {
        DisplayUtils.dipToPx(itemView.context, 1f)
    }

    companion object StoreWaterFallFactory {
        @JvmStatic
        fun create(parent: ViewGroup, listener: View.OnClickListener?) = StoreWaterFallViewHolder(
            ItemWaterfallStoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), listener
        )

        @JvmStatic
        fun setIdentityIcon(iv: ImageView, identity: Int) {
            // Identity 1 and 2 each show their own badge. Any other value hides the view, so a
            // recycled holder never keeps an earlier badge.
            when (identity) {
                1 -> {
                    iv.visibility = View.VISIBLE
                    iv.setImageResource(R.mipmap.ic_store_choiceness_head)
                }
                2 -> {
                    iv.visibility = View.VISIBLE
                    iv.setImageResource(R.mipmap.ic_store_select_head)
                }
                else -> {
                    iv.visibility = View.GONE
                }
            }
        }

        @JvmStatic
        fun joinTraits(traitList: List<String>?): String {
            val ssb = SpannableStringBuilder()
            // A null or empty list yields an empty string, which is not the same as a null return.
            return if (traitList == null || traitList.isEmpty()) {
                ssb.toString()
            } else {
                traitList.forEach {
                    ssb.append(it).append(
                        " | "
                    )
                }
                // Each trait gets a trailing " | ", and the last one is cut off. For example,
                // ["a","b"] builds "a | b | " (8 chars), and substring(0, 5) gives "a | b".
                ssb.toString().substring(0, ssb.length - 3)
            }
        }
    }

    init {
        // Set once per holder; a null listener leaves the item without a click handler.
        itemView.setOnClickListener(listener)
    }

    fun bindContent(info: ContentInfo?, position: Int) {
        // A null info binds nothing and reports nothing.
        info?.let {
            bindTags(info, position)
            // The store fields are filled only when both store and store_info are non-null;
            // otherwise only the tags change.
            it.store?.store_info?.let { storeInfo ->
                bindStoreInfo(storeInfo, position)
            }
        }

        info?.statSign?.let {
            AnalysisReporter.reportViewClick(it, itemView)
        }
    }

    fun bindStoreInfo(info: StoreInfo, position: Int) {
        // Prefers the card cover and falls back to cover_pic_url when the card cover is null or
        // empty.
        val thumb =
            if (info.card_cover_pic_url.isNullOrEmpty()) info.cover_pic_url else info.card_cover_pic_url
        BaseHhzImageLoader.loadImage(binding.tvPhoto, thumb)
        BaseHhzImageLoader.loadImage(binding.ivAvatar, info.logo)
        setIdentityIcon(binding.ivBrandTitle, info.store_identity)
        binding.tvTitle.text = info.store_name
        binding.tvDesc.text = joinTraits(info.server_trait)
    }


    fun bindTags(info: ContentInfo, position: Int) {
        // Resource-id keys let the item and its adapter position ride on the view that is passed
        // to click handlers.
        binding.root.setTag(R.id.tag_item, info)
        binding.root.setTag(R.id.tag_position, position)
    }
}
