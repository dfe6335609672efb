/*
 * Holds the views of one emoji cell and fills either its text or its image from an Emoji.
 */
package com.lorroro.emoji

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.facebook.drawee.view.SimpleDraweeView
import com.lorroro.emoji.entity.Emoji
import com.lorroro.emoji.googlecompat.CompatEmoji

class EmojiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val emojiText: AppCompatTextView = itemView.findViewById(R.id.tvEmoji)
    val emojiImage : ImageView = itemView.findViewById(R.id.emoji_image)
    val customImage: SimpleDraweeView = itemView.findViewById(R.id.custom_image)
    val container: ConstraintLayout = itemView.findViewById(R.id.clEmoji)
    var layoutParams: ViewGroup.LayoutParams? = null

    init {
        // Captured once, when the inflated view already carries the params its parent generated;
        // bind works on this cached reference.
        layoutParams = itemView.layoutParams
    }

    fun bind(emojiBean: Emoji) {
        val params = layoutParams
        if (params is StaggeredGridLayoutManager.LayoutParams) {
            // Clears full span so the cell takes a single column of the grid.
            params.setFullSpan(false)
        }
        // A CompatEmoji always renders as text, whatever its type. For other emojis, type 0 means
        // text and any other type loads emo_src into the image view.
        if (emojiBean is CompatEmoji) {
            customImage.visibility = View.GONE
            emojiText.visibility = View.VISIBLE
            emojiText.text = emojiBean.unicode
        } else {
            if (emojiBean.type == 0) {
                customImage.visibility = View.GONE
                emojiText.visibility = View.VISIBLE
                emojiText.text = emojiBean.unicode
            } else {
                customImage.visibility = View.VISIBLE
                emojiText.visibility = View.GONE
                customImage.setImageURI(emojiBean.emo_src)
            }
        }
    }
}
