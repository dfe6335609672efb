/*
 * Holds one row for a LiveLookBack entry. The child views are looked up once at construction, and
 * the init block attaches the click listener. On each bind the views are filled, the entry is
 * stored on the row under R.id.tag_item, and the row is passed to AnalysisReporter with the
 * entry's statSign. Rows are inflated through create, which passes the parent so layout params
 * apply without attaching the row.
 */
package com.lorroro.m.ui.live.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.LiveLookBack
import com.lorroro.m.R
import com.lorroro.lib.utils.formatCount
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class LookBackViewHolder(itemView: View, clickListener: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {
    private val coverView = itemView.findViewById<HhzImageView>(R.id.ivCover)
    private val avatarView = itemView.findViewById<HhzImageView>(R.id.ivAvatar)
    private val nicknameView = itemView.findViewById<TextView>(R.id.tvName)
    private val hotView = itemView.findViewById<TextView>(R.id.tvHot)
    private val titleView = itemView.findViewById<TextView>(R.id.tvTitle)

    fun bind(info: LiveLookBack) {
        itemView.run {
            AnalysisReporter.reportViewClick(info.statSign, itemView)
            // The tag is replaced on every bind, so anything reading it gets the entry currently
            // shown, not one from before the row was recycled.
            setTag(R.id.tag_item, info)
            BaseHhzImageLoader.loadImage(coverView, info.cover_img)
            BaseHhzImageLoader.loadImage(avatarView, info.user_info.avatar)
            nicknameView.text = info.user_info.nick
            // The hot count is shown through formatCount rather than as the raw number.
            hotView.text = formatCount(info.hot)
            titleView.text = info.room_title
        }
    }

    companion object {
        fun create(parent: ViewGroup, clickListener: View.OnClickListener): LookBackViewHolder {
            return LookBackViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_live_look_back,
                    parent,
                    false
                ), clickListener
            )
        }
    }

    /**
     * This runs after the view lookups above. One listener is shared by every row, and the tag set
     * in bind carries the per-row entry.
     */
    init {
        itemView.run {
            setOnClickListener(clickListener)
        }
    }
}
