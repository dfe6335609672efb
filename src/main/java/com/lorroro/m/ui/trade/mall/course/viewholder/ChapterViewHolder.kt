/*
 * Binds one course chapter row in a RecyclerView list: title, a two-digit index, a duration label
 * and a lock, play or trial marker. The marker depends on buyStatus, the chapter's is_try flag and
 * whether the row is the selected one. Every view state is set again on each bind because holders
 * are recycled.
 */
package com.lorroro.m.ui.trade.mall.course.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.Chapter
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R

class ChapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tryView = itemView.findViewById<TextView>(R.id.tvTry)
    val positionView = itemView.findViewById<TextView>(R.id.tvPosition)
    val titleView = itemView.findViewById<TextView>(R.id.tvChapterTitle)
    val timeView = itemView.findViewById<TextView>(R.id.tvChapterTime)
    val iconView = itemView.findViewById<ImageView>(R.id.ivUnLock)

    /**
     * Only null or 0 counts for buyStatus. Any non-zero value unlocks every chapter, and only the
     * selected row shows the play icon. With 0, trial chapters (is_try == 1) show play when
     * selected and the try label otherwise. All other chapters show the lock.
     */
    fun bindChapter(bean: Chapter, position: Int, selectPostion: Int, buyStatus: Int?) {
        titleView.text = bean.name
        // duration is taken as seconds. For 125 this gives 5 here and 2 below, so the label reads
        // "时长：2分05秒". For 120 the seconds part is dropped, giving "时长：2分".
        val minute = bean.duration.toInt() % 60// 秒
        val takeminute = bean.duration.toInt() / 60// 分
        timeView.text = "时长：" + takeminute + "分" + (if (minute > 0) {
            (if (minute < 10) "0$minute" else minute.toString()) + "秒"
        } else {
            ""
        })
        // position is zero-based, so row 0 shows "01" and row 9 shows "10".
        val itempostion = position + 1
        positionView.text = if (itempostion < 10) "0${itempostion}" else "${itempostion}"
        // The try label is hidden first because only the unselected trial branch shows it again. A
        // recycled holder could otherwise keep a stale label. VdsAgent is told of each visibility
        // change made to this label.
        tryView.visibility = View.GONE
        VdsAgent.onSetViewVisibility(tryView, View.GONE)
        if (buyStatus == null || buyStatus != 0) {
            iconView.setImageResource(R.drawable.ic_chapter_play)

            // The padding is reset to 0 because a recycled holder may still carry the 4dp padding
            // from the lock branch.
            iconView.setPadding(0, 0, 0, 0)
            if (position == selectPostion) {
                titleView.isSelected = true
                positionView.isSelected = true
                iconView.visibility = View.VISIBLE
            } else {
                titleView.isSelected = false
                positionView.isSelected = false
                iconView.visibility = View.GONE
            }
        } else if (bean.is_try == 1) {
            if (position == selectPostion) {
                iconView.setImageResource(R.drawable.ic_chapter_play)
                iconView.setPadding(0, 0, 0, 0)
                titleView.isSelected = true
                positionView.isSelected = true
                iconView.visibility = View.VISIBLE
            } else {
                iconView.visibility = View.GONE
                tryView.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(tryView, View.VISIBLE)
                titleView.isSelected = false
                positionView.isSelected = false
            }
        } else {
            // The lock icon is drawn with 4dp of padding on every side, converted to pixels for
            // this device.
            val dp4 = DisplayUtils.dipToPx(iconView.context, 4.0f)
            iconView.visibility = View.VISIBLE
            iconView.setImageResource(R.mipmap.ic_course_lock)
            iconView.setPadding(dp4, dp4, dp4, dp4)
            titleView.isSelected = false
            positionView.isSelected = false
        }
    }
}
