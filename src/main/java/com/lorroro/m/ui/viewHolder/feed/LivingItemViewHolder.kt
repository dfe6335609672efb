/*
 * Shows one live-now entry in the strip: the user's avatar on a Lottie view with the feed_living
 * animation, and the nickname. The item is stored as a tag on the row so the shared click listener
 * can find it.
 */
package com.lorroro.m.ui.viewHolder.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.entity.FeedLiveInfo
import com.lorroro.m.R
import com.lorroro.mobile.utils.loadImageFromUrl
import analysis.AnalysisReporter

class LivingItemViewHolder(view: View, clickListener: View.OnClickListener) : RecyclerView.ViewHolder(view) {
    private val livingView = view.findViewById<LottieAnimationView>(R.id.ivLiving)
    private val nameView = view.findViewById<TextView>(R.id.tvLivingName)

    init {
        itemView.setOnClickListener(clickListener)
    }

    fun bindData(feedLiveInfo: FeedLiveInfo) {
        val userInfo = feedLiveInfo.user_info
        // With no user_info, the avatar and name keep whatever a previous bind left there.
        userInfo?.let { user ->
            livingView.loadImageFromUrl(user.avatar) {
                // Caching is turned off before the raw animation is set on the same view the
                // avatar is loaded into.
                livingView.setCacheComposition(false)
                livingView.setAnimation(R.raw.feed_living)
            }
            nameView.text = user.nick
        }
        itemView.setTag(R.id.tag_item, feedLiveInfo)
        AnalysisReporter.reportViewClick(feedLiveInfo.statSign, itemView)
    }

    companion object Factory {
        fun create(parent: ViewGroup, clickListener: View.OnClickListener): LivingItemViewHolder {
            return LivingItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_feed_living_live, parent, false),clickListener
            )
        }
    }
}
