/*
 * Binds a designer's live sessions into one RecyclerView row by inflating a child view per session
 * into the llContent LinearLayout. bindLiveInfos clears that container and rebuilds every child on
 * each call, so child views are never reused between binds. Each child stores its DesginerLiveInfo
 * under tag_item and shares the single live click listener, so that listener can read which
 * session was tapped from the clicked view. The "all lives" text gets the separate more-lives
 * listener once, at construction.
 */
package com.lorroro.m.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.entity.DesginerLiveInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemUserCenterDesignerLiveBinding
import com.lorroro.mobile.utils.TimeUtils
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.lib.utils.formatCount

class DesginerPersonalLiveContainerViewHolder(val viewBinding: ItemUserCenterDesignerLiveBinding, private val liveClickListener: View.OnClickListener, moreLiveClickListener: View.OnClickListener) :
    RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * The more-lives listener does not depend on bound data, so it is attached once here rather
     * than on every bind.
     */
    init {
        viewBinding.tvAllLive.setOnClickListener(moreLiveClickListener)
    }

    /**
     * Inflates with attachToRoot false so the caller decides where to add the view. The
     * live_status value chooses which of time, status label and hot count are shown.
     */
    private fun createLiveView(container: LinearLayout, info: DesginerLiveInfo, clickListener: View.OnClickListener, position: Int): View {
        val liveView = LayoutInflater.from(container.context).inflate(R.layout.item_personal_live, container, false)
        val ivLive = liveView.findViewById<HhzImageView>(R.id.ivLive)
        val tvLiveTitle = liveView.findViewById<TextView>(R.id.tvLiveTitle)
        val tvLiveDesc = liveView.findViewById<TextView>(R.id.tvLiveDesc)
        val tvLiveTime = liveView.findViewById<TextView>(R.id.tvLiveTime)
        val tvLiveStatus = liveView.findViewById<TextView>(R.id.tvLiveStatus)
        val viewBgHot = liveView.findViewById<View>(R.id.viewBgHot)
        val tvLiveHot = liveView.findViewById<TextView>(R.id.tvLiveHot)
        // Stored so the shared click listener can recover the session from the clicked view.
        liveView.setTag(R.id.tag_item, info)
        BaseHhzImageLoader.loadImage(ivLive, info.cover_img)
        tvLiveTitle.text = info.room_title
        tvLiveDesc.text = info.room_subtitle
        // 0 shows start time to the minute plus a status label, 1 shows only the status label, and
        // 2 shows the date only plus the formatted hot count. Any other value leaves these views
        // with the layout's default visibility and text.
        when (info.live_status) {
            0 -> {
                run {
                    tvLiveTime.isVisible = true
                    tvLiveStatus.isVisible = true
                    viewBgHot.isVisible = false
                    tvLiveHot.isVisible = false
                    tvLiveTime.text = TimeUtils.formatTimestamp(info.start_time, "yyyy.MM.dd HH:mm")
                    tvLiveStatus.text = "即将开始"
                }

            }
            1 -> {
                run {
                    tvLiveTime.isVisible = false
                    tvLiveStatus.isVisible = true
                    viewBgHot.isVisible = false
                    tvLiveHot.isVisible = false
                    tvLiveStatus.text = "直播中"
                }

            }
            2 -> {
                run {
                    tvLiveTime.isVisible = true
                    tvLiveStatus.isVisible = false
                    viewBgHot.isVisible = true
                    tvLiveHot.isVisible = true
                    tvLiveTime.text = TimeUtils.formatTimestamp(info.start_time, "yyyy.MM.dd")
                    tvLiveStatus.text = "已结束"
                    tvLiveHot.text = formatCount(info.hot)
                }

            }
        }
        // The same listener instance is shared by every child, which is why the tag set above is
        // needed to tell them apart.
        liveView.setOnClickListener(clickListener)
        return liveView
    }

    /**
     * Removing all views first keeps a rebind from appending duplicates; an empty list leaves the
     * container empty.
     */
    fun bindLiveInfos(liveInfos: List<DesginerLiveInfo>) {
        viewBinding.llContent.removeAllViews()
        var index = 0
        for (item in liveInfos) {
            val liveView = createLiveView(viewBinding.llContent, item, liveClickListener, index)
            viewBinding.llContent.addView(liveView)
            index++
        }
    }

    companion object {

        /**
         * Inflating against parent with attachToRoot false gives correct layout params while
         * leaving attachment to RecyclerView.
         */
        @JvmStatic
        fun create(parent: ViewGroup, liveClickListener: View.OnClickListener, moreLiveClickListener: View.OnClickListener): DesginerPersonalLiveContainerViewHolder {
            val view = ItemUserCenterDesignerLiveBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DesginerPersonalLiveContainerViewHolder(view, liveClickListener, moreLiveClickListener)
        }
    }
}
