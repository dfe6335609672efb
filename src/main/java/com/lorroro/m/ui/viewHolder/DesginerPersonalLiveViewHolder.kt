/*
 * Fills one list row for a live broadcast. The companion create inflates item_personal_live and
 * wraps it, and the constructor attaches the shared click listener to the whole row. bindLiveInfo
 * fills the cover, title and subtitle, and stores the DesginerLiveInfo on the row under
 * R.id.tag_item so a click handler can fetch it with getTag. It then switches the time, status and
 * hot labels on or off according to live_status.
 */
package com.lorroro.m.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.entity.DesginerLiveInfo
import com.lorroro.m.R
import com.lorroro.mobile.utils.TimeUtils
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

import kotlin.jvm.JvmStatic
import com.lorroro.lib.utils.formatCount

/**
 * Every row built by this holder routes clicks to the same listener, so the listener must tell
 * rows apart by the tag that bindLiveInfo stores.
 */
class DesginerPersonalLiveViewHolder(itemView: View, onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener(onClickListener)
    }

    fun bindLiveInfo(liveInfo: DesginerLiveInfo, position: Int) {
        itemView.apply {
            // The tag is overwritten on each bind, so a recycled row always carries the item it
            // currently shows.
            setTag(R.id.tag_item, liveInfo)
            BaseHhzImageLoader.loadImage(findViewById<HhzImageView>(R.id.ivLive), liveInfo.cover_img)

            val tvLiveTitle = findViewById<TextView>(R.id.tvLiveTitle)
            val tvLiveDesc = findViewById<TextView>(R.id.tvLiveDesc)

            tvLiveTitle.text = liveInfo.room_title
            tvLiveDesc.text = liveInfo.room_subtitle
            //直播状态（0:未开始。1:直播中。2:已结束）
            when (liveInfo.live_status) {
                // A live_status outside 0, 1 and 2 matches no branch and changes no visibility, so
                // the labels keep whatever state the recycled row last had.
                0 -> {
                    findViewById<TextView>(R.id.tvLiveTime).apply {
                        visibility = View.VISIBLE
                    }
                    findViewById<TextView>(R.id.tvLiveStatus).apply {
                        visibility = View.VISIBLE
                    }
                    findViewById<TextView>(R.id.tvLiveHot).apply {
                        visibility = View.GONE
                    }
                    // An upcoming broadcast shows its start_time down to the minute.
                    findViewById<TextView>(R.id.tvLiveTime).text =
                            TimeUtils.formatTimestamp(liveInfo.start_time,
                                    "yyyy.MM.dd HH:mm")
                    findViewById<TextView>(R.id.tvLiveStatus).text = "即将开始"
                }

                // While a broadcast is live, only the status label stays visible and no time is
                // shown.
                1 -> {
                    findViewById<TextView>(R.id.tvLiveTime).apply {
                        visibility = View.GONE
                    }
                    findViewById<TextView>(R.id.tvLiveStatus).apply {
                        visibility = View.VISIBLE
                    }
                    findViewById<TextView>(R.id.tvLiveHot).apply {
                        visibility = View.GONE
                    }
                    findViewById<TextView>(R.id.tvLiveStatus).text = "直播中"
                }
                // An ended broadcast shows only the start date, without the hour, next to its hot
                // count.
                2 -> {
                    findViewById<TextView>(R.id.tvLiveTime).apply {
                        visibility = View.VISIBLE
                    }
                    findViewById<TextView>(R.id.tvLiveStatus).apply {
                        visibility = View.GONE
                    }
                    findViewById<TextView>(R.id.tvLiveHot).apply {
                        visibility = View.VISIBLE
                    }
                    findViewById<TextView>(R.id.tvLiveTime).text =
                            TimeUtils.formatTimestamp(liveInfo.start_time,
                                    "yyyy.MM.dd")
                    findViewById<TextView>(R.id.tvLiveStatus).text = "已结束"
                    // The hot value is passed through formatCount before it is shown.
                    findViewById<TextView>(R.id.tvLiveHot).text = formatCount(liveInfo.hot)
                }
            }
        }
    }

    fun bindLiveStatus(tvLiveStatus: TextView, liveStatus: Int) {
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, itemClickListener: View.OnClickListener): DesginerPersonalLiveViewHolder {
            // attachToRoot is false because RecyclerView adds the row itself, but parent is still
            // passed so the layout params of the item root are resolved against it.
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_personal_live, parent, false)
            return DesginerPersonalLiveViewHolder(itemView, itemClickListener)
        }
    }
}
