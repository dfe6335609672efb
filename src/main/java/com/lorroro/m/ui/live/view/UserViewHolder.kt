/*
 * Binds one audience avatar in a RecyclerView list and tags the avatar with its LiveChatInfo, so
 * the shared click listener can find the item through R.id.tag_item.
 */
package com.lorroro.m.ui.live.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.LiveChatInfo
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val userImage: HhzImageView = itemView.findViewById(R.id.ivUser)

    /**
     * Each bind sets the listener, image and tag again, so a recycled holder shows only the new
     * item.
     */
    fun bind(userInfo: LiveChatInfo, clickListener: View.OnClickListener) {
        userImage.setOnClickListener(clickListener)
        BaseHhzImageLoader.loadImage(userImage, userInfo.avatar)
        userImage.setTag(R.id.tag_item, userInfo)
    }

    companion object {
        fun createViewHolder(parent: ViewGroup): UserViewHolder {
            // Inflated against parent with attachToRoot false: the layout params come from the
            // RecyclerView, and the RecyclerView attaches the view itself.
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_live_audience, parent, false)
            return UserViewHolder(view)
        }
    }
}
