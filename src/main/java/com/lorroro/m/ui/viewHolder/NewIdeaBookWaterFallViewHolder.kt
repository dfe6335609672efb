/*
 * Fills one waterfall list cell for an idea book: up to three cover images, a "+N" overflow label,
 * the title, the author's avatar and nick, an optional belong count and a top-left tag. create
 * inflates the binding, and the constructor wires one shared click listener to both the whole cell
 * and the count view. bind runs bindIdeaBook first and then stores the item and position as view
 * tags on those same two views. It also registers both views with AnalysisReporter when the item
 * carries a stat sign.
 */
package com.lorroro.m.ui.viewHolder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import com.entity.ContentInfo
import com.entity.HZUserInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemWaterFallIdeaBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class NewIdeaBookWaterFallViewHolder(
    private val binding: ItemWaterFallIdeaBinding,
    listener: View.OnClickListener?,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Pixel size of one dp, computed lazily from the cell's context on first use; bindAuthor
     * multiplies it by 15 to get the square avatar size.
     */
    protected val dpOne: Int by lazy {
        DisplayUtils.dipToPx(itemView.context, 1f)
    }

    init {
        itemView.setOnClickListener(listener)
        binding.tvNum.setOnClickListener(listener)
    }

    private fun bindUser(info: HZUserInfo?) {
        // A null user becomes two empty strings, which hides both the avatar and the name below.
        bindAuthor(info?.avatar ?: "", info?.nick ?: "")
    }

    private fun bindAuthor(avatar: String, nick: String) {
        binding.let {
            // The avatar and the name are hidden independently, so a user with a nick but no
            // avatar still shows the nick.
            it.ivAvatar.isVisible = TextUtils.isEmpty(avatar).not()
            it.tvUserName.isVisible = TextUtils.isEmpty(nick).not()
            val size = 15 * dpOne
            BaseHhzImageLoader.loadImageSized(it.ivAvatar, avatar, size, size)
            it.tvUserName.setText(nick)
        }
    }

    fun getBinding(): ItemWaterFallIdeaBinding {
        return binding
    }

    fun bind(info: ContentInfo?, index: Int, position: Int, showCover: Boolean) {
        info?.run {
            bindIdeaBook(this, showCover)
            setTags(info, position)
            info.statSign?.let { AnalysisReporter.reportViewClick(it, itemView) }
            info.statSign?.let { AnalysisReporter.reportViewClick(it, binding.tvNum) }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindIdeaBook(info: ContentInfo, showCover: Boolean) {
        info.ideabook_item?.run {
            ideabook_info?.run {
                binding.apply {
                    // All three image views are cleared before loading because a recycled holder
                    // may still show covers from an earlier item; when there are fewer covers, the
                    // unused views stay blank.
                    ivPhoto.setImageDrawable(null)
                    ivPhoto1.setImageDrawable(null)
                    ivPhoto2.setImageDrawable(null)
                    // Zero covers, or more than three, fall into the else branch and load no
                    // image.
                    when (cover_img?.size ?: 0) {
                        1 -> BaseHhzImageLoader.loadImage(ivPhoto, cover_img[0])
                        2 -> {
                            BaseHhzImageLoader.loadImage(ivPhoto, cover_img[0])
                            BaseHhzImageLoader.loadImage(ivPhoto1, cover_img[1])
                        }
                        3 -> {
                            BaseHhzImageLoader.loadImage(ivPhoto, cover_img[0])
                            BaseHhzImageLoader.loadImage(ivPhoto1, cover_img[1])
                            BaseHhzImageLoader.loadImage(ivPhoto2, cover_img[2])
                        }
                        else -> {}
                    }
                }
            }
            // The label shows how many entries go beyond two, so a count of 5 gives "+3"; the text
            // is still set while the label is hidden.
            binding.tvDesc.isVisible = ideabook_info.count > 2
            binding.tvDesc.text = "+${ideabook_info.count - 2}"

            binding.tvTitle.text = ideabook_info.name

            bindUser(user_info)

            // The belong count appears only when showCover is true and the count is above one, so
            // a count of 1 stays hidden even with covers shown.
            if (showCover) {
                binding.linNum.isVisible = belong_count > 1
                binding.tvNum.text = "$belong_count" + "个"
            } else {
                binding.linNum.isVisible = false
            }
            binding.ivTagLeftTop.isVisible = TextUtils.isEmpty(info.left_top).not()
            binding.ivTagLeftTop.text = info.left_top ?: ""
        }
    }

    /**
     * The shared listener reads these tags from whichever view was clicked to learn the item and
     * its adapter position.
     */
    fun setTags(info: ContentInfo, position: Int) {
        itemView.setTag(R.id.tag_item, info)
        itemView.setTag(R.id.tag_position, position)

        binding.tvNum.setTag(R.id.tag_item, info)
        binding.tvNum.setTag(R.id.tag_position, position)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, listener: View.OnClickListener?): NewIdeaBookWaterFallViewHolder {
            val inflate = ItemWaterFallIdeaBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return NewIdeaBookWaterFallViewHolder(inflate, listener)
        }
    }
}
