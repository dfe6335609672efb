/*
 * Fills one item_live_look_back row from a LiveLookBack entry. create inflates the row and the
 * constructor attaches the given click listener to the whole row once; bind then runs for each
 * position and puts the entry's cover, avatar, nickname, formatted hot count and title into the
 * views, storing the entry on the row under R.id.tag_item.
 */
package com.lorroro.m.ui.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.LiveLookBack
import com.lorroro.m.R
import com.lorroro.m.stat.StatBinder
import com.lorroro.m.utils.NumberFormatter
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import kotlinx.android.synthetic.main.item_live_look_back.view.*

class LookBackViewHolder(itemView: View, clickListener: View.OnClickListener): RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener(clickListener)
    }

    fun bind(info: LiveLookBack) {
        StatBinder.bind(info.statSign, itemView)
        // The tag is replaced on every bind, so a recycled row hands the click listener the entry
        // it currently shows, not an earlier one.
        itemView.setTag(R.id.tag_item, info)
        BaseHhzImageLoader.loadImage(itemView.ivCover, info.cover_img)
        BaseHhzImageLoader.loadImage(itemView.ivAvatar, info.user_info.avatar)
        itemView.tvName.text = info.user_info.nick
        itemView.tvHot.text = NumberFormatter.format(info.hot)
        itemView.tvTitle.text = info.room_title
    }

    companion object {
        fun create(parent: ViewGroup, clickListener: View.OnClickListener): LookBackViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_live_look_back, parent, false)
            return LookBackViewHolder(view, clickListener)
        }
    }
}
