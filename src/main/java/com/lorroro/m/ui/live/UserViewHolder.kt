/*
 * Shows one audience member's avatar in an item_live_audience row. The click listener is set once
 * on the avatar image. Each bind loads the avatar and tags that image with the current
 * LiveChatInfo under R.id.tag_item, where a click handler receiving the view can read it.
 */
package com.lorroro.m.ui.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.LiveChatInfo
import com.lorroro.m.R
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import kotlinx.android.synthetic.main.item_live_audience.view.*

class UserViewHolder(itemView: View, private val clickListener: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {

    init {
        // The listener goes on the avatar image, not on itemView.
        itemView.ivUser.setOnClickListener(clickListener)
    }

    fun bind(userInfo: LiveChatInfo) {
        BaseHhzImageLoader.loadImage(itemView.ivUser, userInfo.avatar)
        itemView.ivUser.setTag(R.id.tag_item, userInfo)
    }

    companion object {
        fun create(parent: ViewGroup, clickListener: View.OnClickListener): UserViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_live_audience, parent, false)
            return UserViewHolder(view, clickListener)
        }
    }
}
