/*
 * Shows one emoji in a row, either as text from its unicode string or as an image loaded from
 * emo_src into a Fresco view. Only one of the two views is visible at a time. Padding depends on
 * the row's position: the first row is wider on the left, the last is wider on the right, and all
 * others get the small padding on every side.
 */
package com.lorroro.emoji

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.lorroro.emoji.entity.Emoji
import com.lorroro.emoji.googlecompat.CompatEmoji

import com.lorroro.lib.utils.DisplayUtils

class SimpleEmojiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val container: ConstraintLayout = itemView.findViewById(R.id.clEmoji)
    val image: SimpleDraweeView = itemView.findViewById(R.id.custom_image)
    val emojiImage: ImageView = itemView.findViewById(R.id.emoji_image)
    val emojiText: TextView = itemView.findViewById(R.id.tvEmoji)
    var layoutParams = itemView.layoutParams
    /**
     * Converted once per holder; at a density of 3, 5dp becomes 15px.
     */
    val smallPadding = DisplayUtils.dipToPxFloat(itemView.context, 5f).toInt()
    /**
     * At a density of 3, 15dp becomes 45px.
     */
    val largePadding = DisplayUtils.dipToPxFloat(itemView.context, 15f).toInt()

    fun bind(emojiBean: Emoji, position: Int, count: Int) {
        // CompatEmoji is always drawn as text, whatever its type value.
        if (emojiBean is CompatEmoji) {
            image.visibility = View.GONE
            emojiText.visibility = View.VISIBLE
            val builder = SpannableStringBuilder(emojiBean.unicode)
            emojiText.text = builder
        } else if (emojiBean.type == 0) {
            //text
            image.visibility = View.GONE
            emojiText.visibility = View.VISIBLE
            val builder = SpannableStringBuilder(emojiBean.unicode)
            emojiText.text = builder
        } else {
            image.visibility = View.VISIBLE
            emojiText.visibility = View.GONE
            // Any type other than 0 is treated as an image and loaded from its URI.
            image.setImageURI(emojiBean.emo_src)
        }
        // 第一项左侧、最后一项右侧使用15dp的padding，其余均为5dp
        if (position == 0) {
            container.setPadding(largePadding, smallPadding, smallPadding, smallPadding)
        } else if (position == count - 1) {
            // With a count of 1, position 0 takes the first branch, so a lone item gets only the
            // wide left padding.
            container.setPadding(smallPadding, smallPadding, largePadding, smallPadding)
        } else {
            // Padding is set in every branch, so a recycled row never keeps the end padding from
            // an earlier position.
            container.setPadding(smallPadding, smallPadding, smallPadding, smallPadding)
        }
    }
}
