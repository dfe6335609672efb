/*
 * One designer row inflated from item_edit_house_add_designer, showing an avatar and a nickname.
 * The click listener is set once at creation, and the shown HZUserInfo is stored as the view tag
 * on each bind.
 */
package com.lorroro.m.ui.publish.publishAllHouse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.HZUserInfo
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class UserViewHolder constructor(view: View, clickListener: View.OnClickListener) :
    RecyclerView.ViewHolder(view) {
    
    init {
        itemView.setOnClickListener(clickListener)
    }

    /**
     * Looks the views up on every bind and replaces the tag under R.id.tag each time, so after
     * recycling the tag matches the user now shown.
     */
    fun bind(userInfo: HZUserInfo) {
        val ivAvatar: HhzImageView = itemView.findViewById<HhzImageView>(R.id.ivAvatar)
        val tvName: TextView = itemView.findViewById<TextView>(R.id.tvName)
        ivAvatar.let { v: HhzImageView ->
            BaseHhzImageLoader.loadImage(v, userInfo.avatar)
        }
        tvName.let { v: TextView ->
            v.text = userInfo.nick
        }
        itemView.let { v: View ->
            v.setTag(R.id.tag, userInfo)
        }
    }

    companion object {
        fun create(parent: ViewGroup, clickListener: View.OnClickListener): UserViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_edit_house_add_designer, parent, false)
            return UserViewHolder(view, clickListener)
        }
    }

}
