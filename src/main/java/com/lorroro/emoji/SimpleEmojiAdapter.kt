/*
 * Puts a list of emojis into a RecyclerView, one row per item, all inflated from the same item
 * layout. Each row is handed its position and the list size so the view holder can widen the
 * padding at the two ends. Clicks on a row go to the optional listener.
 */
package com.lorroro.emoji

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorroro.emoji.entity.Emoji
import com.lorroro.emoji.listeners.OnEmojiClickListener

class SimpleEmojiAdapter(val listener: OnEmojiClickListener?) : RecyclerView.Adapter<SimpleEmojiViewHolder>() {

    /**
     * Every element must be an Emoji, since onBindViewHolder casts each one. Assigning a new list
     * redraws every row.
     */
    var items = ArrayList<Any>()
        set(value) {
            Log.e("EmojiDebug", ": ${value.size}")
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleEmojiViewHolder {
        val holder = SimpleEmojiViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.emoji_custom_item1, parent, false))
        return holder
    }

    override fun onBindViewHolder(holder: SimpleEmojiViewHolder, position: Int) {
        val emoji = items[position] as Emoji
        holder.bind(emoji, position, items.size)
        // The click handler is set again on each bind, so a recycled row reports the emoji now at
        // its position.
        holder.container.setOnClickListener {
            listener?.onEmojiClick(it, emoji)
        }

    }

}
