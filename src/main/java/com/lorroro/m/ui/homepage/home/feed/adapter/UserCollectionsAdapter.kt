/*
 * Lists idea books by name in a RecyclerView, with one click listener shared by every row. The
 * listener is attached once when each holder is created. Each bind stores the current IdeaBookInfo
 * under R.id.tag_item on the row view, so the listener can read the tapped item from the view's
 * tag instead of from a position.
 */
package com.lorroro.m.ui.homepage.home.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.IdeaBookInfo
import com.lorroro.m.R

class UserCollectionsAdapter(ctx: Context, infoList: ArrayList<IdeaBookInfo>, collectionClickListener: View.OnClickListener) : RecyclerView.Adapter<UserCollectionsAdapter.ItemViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(ctx)
    /**
     * Holds the caller's list itself rather than a copy, so later changes to that list appear once
     * the adapter is notified.
     */
    private val items: List<IdeaBookInfo> = infoList
    private val clickListener: View.OnClickListener = collectionClickListener
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(inflater.inflate(R.layout.item_user_collection, parent, false), clickListener)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    class ItemViewHolder(itemView: View, clickListener: View.OnClickListener?) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.tvTitle)

        init {
            itemView.setOnClickListener(clickListener)
        }

        fun bind(info: IdeaBookInfo, position: Int) {
            title.text = info.name
            itemView.setTag(R.id.tag_item, info)
        }
    }
}
