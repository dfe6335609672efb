/*
 * Shows one replay entry in the live strip, built by LivingAdapter for any live_status other than
 * 1. It shows the avatar as a plain image and the nickname, and tags the item on the row for the
 * click listener shared by all rows.
 */
package com.lorroro.m.ui.viewHolder.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.FeedLiveInfo
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class LookBackItemViewHolder(view: View, clickListener: View.OnClickListener) : RecyclerView.ViewHolder(view) {

    private val imageView = view.findViewById<HhzImageView>(R.id.ivLookBack)
    private val nameView = view.findViewById<TextView>(R.id.tvLookBackName)

    init {
        itemView.setOnClickListener(clickListener)
    }

    fun bindData(feedLiveInfo: FeedLiveInfo) {
        val userInfo = feedLiveInfo.user_info
        // Without user_info, the image and name are left from the previous bind.
        userInfo?.let { user ->
            BaseHhzImageLoader.loadImage(imageView,user.avatar)
            nameView.text = user.nick
        }
        // The tag is set on every bind, since the row is reused and the listener receives only the
        // view.
        itemView.setTag(R.id.tag_item, feedLiveInfo)
        AnalysisReporter.reportViewClick(feedLiveInfo.statSign, itemView)
    }

    companion object Factory {
        fun create(parent: ViewGroup, clickListener: View.OnClickListener): LookBackItemViewHolder {
            return LookBackItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_feed_living_look_back, parent, false),clickListener
            )
        }
    }
}
