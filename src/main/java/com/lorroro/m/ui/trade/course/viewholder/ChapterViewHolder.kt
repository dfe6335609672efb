/*
 * Binds one chapter row of a course. It turns the chapter's duration in seconds into a
 * minutes-and-seconds label and prints a two-digit position number. It then picks the play, lock
 * or try indicator and the selected state from the learn type and from whether this row is the
 * selected one. Recycled rows keep their old state, so every branch sets visibility, selection and
 * padding again.
 */
package com.lorroro.m.ui.trade.course.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.entity.Chapter
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R

/**
 * @description:章节
 */
internal class ChapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val positionText: TextView = itemView.findViewById(R.id.tvPosition)
    val titleText: TextView = itemView.findViewById(R.id.tvChapterTitle)
    val timeText: TextView = itemView.findViewById(R.id.tvChapterTime)
    val playIcon: ImageView = itemView.findViewById(R.id.ivPlay)
    val tryText: TextView = itemView.findViewById(R.id.tvTry)

    /**
     * bind must run on each reuse; position is zero-based and is compared with selectedPosition to
     * decide the highlight.
     */
    fun bind(bean: Chapter, position: Int, selectedPosition: Int, courseLearnType: Int?) {
        titleText.text = bean.name
        // duration is parsed as whole seconds, and a non-numeric value throws
        // NumberFormatException. For example, "125" gives minute 2 and second 5, so the label is
        // "时长：2分05秒"; "120" gives "时长：2分".
        val second = Integer.parseInt(bean.duration) % 60
        val minute = (Integer.parseInt(bean.duration) / 60)

        val timeStr: String = if (second > 0) {
            "时长：" + minute + "分" + if (second < 10) {
                "0$second"
            } else {
                second
            } + "秒"
        } else {
            "时长：" + minute + "分"
        }
        timeText.text = timeStr
        val showPosition = position + 1
        // Pads to two digits: position 0 shows "01", position 9 shows "10", and three-digit
        // numbers are left as they are.
        positionText.text = "${if (showPosition < 10) "0" else ""}$showPosition"
        // Hidden first so that only a triable, unselected chapter under type 0 shows the try tag.
        tryText.visibility = View.GONE
        when (courseLearnType) {
            // 0: chapters are locked unless they can be tried
            0 -> {
                if (bean.is_try == 1) {
                    if (position == selectedPosition) {
                        playIcon.setImageResource(R.drawable.ic_chapter_play)
                        playIcon.setPadding(0, 0, 0, 0)
                        titleText.isSelected = true
                        positionText.isSelected = true
                        playIcon.visibility = View.VISIBLE
                    } else {
                        tryText.visibility = View.VISIBLE
                        playIcon.visibility = View.GONE
                        titleText.isSelected = false
                        positionText.isSelected = false
                    }
                } else {
                    // Locked chapters get a lock icon inset by 4dp. The other branches reset
                    // padding to zero so a reused row does not keep the inset.
                    val padding = DisplayUtils.dipToPx(playIcon.context, 4f)
                    playIcon.visibility = View.VISIBLE
                    playIcon.setImageResource(R.mipmap.ic_course_lock)
                    playIcon.setPadding(padding, padding, padding, padding)
                    titleText.isSelected = false
                    positionText.isSelected = false
                }
            }
            else -> {
                // Any learn type other than 0, null included, treats every chapter as playable;
                // only the selected row shows the play icon.
                playIcon.setImageResource(R.drawable.ic_chapter_play)
                playIcon.setPadding(0, 0, 0, 0)
                if (position == selectedPosition) {
                    titleText.isSelected = true
                    positionText.isSelected = true
                    playIcon.visibility = View.VISIBLE
                } else {
                    titleText.isSelected = false
                    positionText.isSelected = false
                    playIcon.visibility = View.GONE
                }
            }
        }
    }
}
