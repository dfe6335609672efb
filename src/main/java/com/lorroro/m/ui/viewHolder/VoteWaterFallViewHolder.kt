/*
 * Binds a vote card: a title, optional tips, and one radio row per button in popup_info. Each row
 * is tagged with its button, the content and its index, and uses the same listener as the whole
 * item, so one handler serves both card taps and vote taps. Without popup_info, the title, tips
 * and rows are cleared so a recycled holder shows nothing stale. When present, statSign is
 * reported against the item view after binding.
 */
package com.lorroro.m.ui.viewHolder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.dialog.SystemPopupInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemVoteRadioButtonBinding
import com.lorroro.m.databinding.ItemWaterfallVoteBinding
import analysis.AnalysisReporter
import kotlin.jvm.JvmStatic

class VoteWaterFallViewHolder constructor(
    val binding: ItemWaterfallVoteBinding,
    val clickListener: View.OnClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Pixel size of 1dp, computed lazily from the item's context and then cached.
     */
    private val densityPx: Int by lazy {
        DisplayUtils.dipToPx(itemView.context, 1f)
    }

    companion object VoteWaterFallFactory {
        @JvmStatic
        fun create(parent: ViewGroup, listener: View.OnClickListener?) = VoteWaterFallViewHolder(
            ItemWaterfallVoteBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
    }


    init {
        // The same listener goes on each vote row, so a null value leaves both without a handler.
        itemView.setOnClickListener(clickListener)
    }


    fun bindContent(info: ContentInfo?, position: Int) {
        info?.let {
            bindTags(info, position)
            // bindPopup returns Unit, never null, so the run branch fires only when popup_info is
            // null.
            it.popup_info?.let { popupInfo ->
                bindPopup(info, popupInfo, position)
            } ?: run {
                binding.tvVoteTitle.text = ""
                binding.tvTips.isVisible = false
                binding.tvTips.text = ""
                binding.rgVote.removeAllViews()
            }
        }


        info?.statSign?.let {
            AnalysisReporter.reportViewClick(it, itemView)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindPopup(info: ContentInfo, popupInfo: SystemPopupInfo, position: Int) {
        binding.tvVoteTitle.text = popupInfo.title
        // Tips are shown only when desc is non-empty, but the text is assigned either way.
        binding.tvTips.isVisible = !TextUtils.isEmpty(popupInfo.desc)
        binding.tvTips.text = popupInfo.desc
        // Emptied before adding so a rebind never accumulates rows from earlier content.
        binding.rgVote.removeAllViews()
        // A null button_list leaves the group empty while the title and tips stay filled.
        popupInfo.button_list?.forEachIndexed { index, systemButtonInfo ->
            val itemBinding = ItemVoteRadioButtonBinding.inflate(
                LayoutInflater.from(binding.root.context),
                null,
                false
            )
            // Here tag_position holds the button's index within the list, not the adapter position
            // that bindTags stores on the card root.
            itemBinding.root.setTag(R.id.rbVote, systemButtonInfo)
            itemBinding.root.setTag(R.id.tag_item, info)
            itemBinding.root.setTag(R.id.tag_position, index)
            itemBinding.root.setOnClickListener(clickListener)

            itemBinding.voteRadioButton.text = systemButtonInfo.title
            val params = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )
            // Every row, including the last, gets an 8dp bottom margin.
            params.setMargins(
                0,
                0,
                0,
                DisplayUtils.dipToPx(binding.root.context, 8f)
            )
            // Rows are inflated without a parent and take RadioGroup params here, so they match
            // the group's width.
            binding.rgVote.addView(itemBinding.root, params)
        }

    }


    /**
     * Lets the card's click handler read the content and its adapter position from the view.
     */
    fun bindTags(info: ContentInfo, position: Int) {
        binding.root.setTag(R.id.tag_item, info)
        binding.root.setTag(R.id.tag_position, position)
    }

}
