/*
 * Adapter for a mixed list of VideoInfo and PicEntity items in a note header. getItemViewType maps
 * a video to 0, a picture without guideInfo to 1 and a picture with guideInfo to 2, and
 * onCreateViewHolder inflates the layout that matches. setData replaces the list and photoListInfo
 * together and refreshes everything. A video item binds only once photoListInfo is set, because
 * its holder needs the note id and list info.
 */
package com.lorroro.m.ui.photo.note.viewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.FromAnalysisInfo
import com.entity.PhotoListInfo
import com.entity.PicEntity
import com.entity.VideoInfo
import com.lorroro.base.base.BaseActivity
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.router.RouteNavigator

class NoteHeadAdapter(private val listener: OnNoteHeadClickListener?, private val enableZoom: Boolean = true, private val showVideoComment: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val dataList: ArrayList<Any> = ArrayList()
    private val picViewType = 1
    private val guideViewType = 2
    /**
     * super.getItemViewType returns 0, the same as this value, so any item that is neither a video
     * nor a picture is also created as a VideoViewHolder.
     */
    private var videoViewType = 0
    /**
     * Passed to every picture holder on bind; changing it affects only rows bound afterwards.
     */
    var imageScale: Float = 1f
    private var photoListInfo: PhotoListInfo? = null
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        val info = dataList[position]
        return when {
            info is VideoInfo -> {
                videoViewType
            }
            info is PicEntity -> {
                if (info.guideInfo == null) {
                    picViewType
                } else {
                    guideViewType
                }
            }
            else -> {
                super.getItemViewType(position)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoViewHolder) {
            val video = dataList[position] as VideoInfo
            // Until setData has supplied photoListInfo, a video holder is left unbound.
            this.photoListInfo?.also {
                val id = it.photo_info.id
                // The click lambda tags the jump with act_from "NoteDetail" and, when the resumed
                // activity is a BaseActivity, with its obj_statSign, then opens the video quick
                // view for this list info.
                holder.bind(id, it, video, showVideoComment, {
                    val info = FromAnalysisInfo()
                    info.act_from = "NoteDetail"
                    val activity: Activity? = JApplication.instance.resumedActivity
                    if (activity is BaseActivity) {
                        info.statSign = activity.obj_statSign
                    }
                    RouteNavigator.toVideoQuickViewByPhoto("photoDetail", it, info)
                }, listener)
            }

        }
        if (holder is GuideViewHolder) {
            dataList[position].also {
                holder.bindData(it as PicEntity)
            }
        }
        if (holder is PicImgViewHolder) {
            dataList[position].also {
                holder.bind(position, it as PicEntity, photoListInfo, null, imageScale, enableZoom)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 1 or 2 falls through to the video layout.
        return if (viewType == picViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.image_item, parent, false)
            PicImgViewHolder(view, listener)
        } else if (viewType == guideViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_note_more_guide_layout, parent, false)
            GuideViewHolder(view, listener)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_note_video, parent, false)
            VideoViewHolder(view)
        }
    }

    fun setData(list: ArrayList<Any>, photoListInfo: PhotoListInfo) {
        dataList.clear()
        // An empty list still clears the old items, so the adapter shows no rows.
        if (list.size > 0) {
            dataList.addAll(list)
        }
        this.photoListInfo = photoListInfo
        // A full refresh, because the whole list and photoListInfo may have changed.
        notifyDataSetChanged()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? PicImgViewHolder)?.cancelHideThumb()
        super.onViewDetachedFromWindow(holder)
    }
}
