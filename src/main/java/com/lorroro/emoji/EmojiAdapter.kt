/*
 * Feeds a RecyclerView with a mixed list of Emoji, Category and Empty items, choosing a holder for
 * each item type. getItemViewType maps each item's class to one of three view-type ints,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the item back
 * according to the holder's type. setItems appends one Empty item at the end of whatever list it
 * receives.
 */
package com.lorroro.emoji

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.emoji.entity.Category
import com.lorroro.emoji.entity.Emoji
import com.lorroro.emoji.entity.Empty
import com.lorroro.emoji.listeners.OnEmojiClickListener

class EmojiAdapter constructor(val onEmojiClickListener: OnEmojiClickListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds Any because the list mixes three item classes; the list order is the display order.
     */
    private var items = arrayListOf<Any>()
    val emojiViewType = 0
    val categoryViewType = 1
    val emptyViewType = 2

    fun getItems(): ArrayList<Any> {
        return items
    }

    override fun getItemCount() = items.size

    /**
     * Items of any other class fall through to super, which returns 0, the same value as
     * emojiViewType.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is Emoji -> emojiViewType
            is Category -> categoryViewType
            is Empty -> emptyViewType
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EmojiViewHolder -> {
                val emoji = items[position] as Emoji
                holder.bind(emoji)
                // The listener is set again on each bind, so a recycled holder reports the emoji
                // it currently shows.
                holder.container.setOnClickListener {
                    onEmojiClickListener?.onEmojiClick(it, emoji)
                }
            }
            is EmptyViewHolder -> {
                holder.applyFullSpan()
            }
            is TitleViewHolder -> {
                val category = items[position] as Category
                holder.bind(category)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            emojiViewType -> {
                val view = inflater.inflate(R.layout.emoji_custom_item, parent, false)
                EmojiViewHolder(view)
            }
            categoryViewType -> {
                val view = inflater.inflate(R.layout.emoji_item, parent, false)
                TitleViewHolder(view)
            }
            emptyViewType -> {
                val view = inflater.inflate(R.layout.emoji_empty, parent, false)
                EmptyViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.emoji_custom_item, parent, false)
                EmojiViewHolder(view)
            }
        }
    }

    /**
     * The given list is kept by reference and an Empty is added to it, so the caller's list grows
     * by one, and a second call with the same list adds another Empty.
     */
    fun setItems(items: ArrayList<Any>) {
        this.items = items
        this.items.add(Empty())
        notifyDataSetChanged()
    }
}
