/*
 * Fills one chapter row: a two-digit number, title, duration text and a trailing icon whose image,
 * padding and visibility follow the lock state, the chapter's trial flag and whether the row is
 * selected. Each bind resets the trial label and the selection flags, which a recycled view would
 * otherwise keep.
 */
package com.lorroro.m.ui.mall.course.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.Chapter
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.base.util.DensityUtil
import com.lorroro.m.R

class ChapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val tvChapterPos = itemView.findViewById<TextView>(R.id.position)
    private val tvChapterTitle = itemView.findViewById<TextView>(R.id.title)
    private val tvChapterTime = itemView.findViewById<TextView>(R.id.time)
    private val ivPlay = itemView.findViewById<ImageView>(R.id.play_icon)
    private val tvTry = itemView.findViewById<TextView>(R.id.try_text)

    fun bind(bean: Chapter, position: Int, selectedPosition: Int, lockState: Int?) {
        this.tvChapterTitle.text = bean.name
        // Duration is taken as whole seconds and split into minutes and seconds: 125 gives 2 and
        // 5, shown as 时长：2分05秒, while 120 has no seconds left over and shows only 时长：2分.
        val second = bean.duration.toInt() % 60
        val minute = bean.duration.toInt() / 60
        this.tvChapterTime.text = when {
            second > 0 -> "时长：${minute}分${if (second < 10) "0$second" else second.toString()}秒"
            else -> {
                "时长：${minute}分"
            }
        }
        // Shadows the zero-based adapter index with a one-based number, so index 0 shows as 01 and
        // index 11 as 12; the selection checks below compare against selectedPosition + 1 for this
        // reason.
        val position = position + 1
        this.tvChapterPos.text = if (position < 10) "0$position" else position.toString()
        this.tvTry.visibility = View.GONE
        VdsAgent.onSetViewVisibility(this.tvTry, View.GONE)
        // Only a lockState of exactly 0 takes the trial and lock branch; null and every other
        // value fall to the else branch, where the selection icon is shown on the selected row
        // alone.
        when (lockState) {
            0 -> {
                if (bean.is_try() == 1) {
                    if (position == selectedPosition + 1) {
                        ivPlay.setImageResource(R.drawable.ic_select)
                        ivPlay.setPadding(0, 0, 0, 0)
                        tvChapterTitle.isSelected = true
                        tvChapterPos.isSelected = true
                        ivPlay.visibility = View.VISIBLE
                    } else {
                        ivPlay.visibility = View.GONE
                        tvTry.visibility = View.VISIBLE
                        VdsAgent.onSetViewVisibility(tvTry, View.VISIBLE)
                        tvChapterTitle.isSelected = false
                        tvChapterPos.isSelected = false
                    }
                } else {
                    // Chapters that are not trials show the lock icon, inset by 4 dp converted to
                    // pixels, and are never marked selected.
                    val padding = DensityUtil.dip2px(ivPlay.context, 4f)
                    ivPlay.visibility = View.VISIBLE
                    ivPlay.setImageResource(R.drawable.ic_chapter_lock)
                    ivPlay.setPadding(padding, padding, padding, padding)
                    tvChapterTitle.isSelected = false
                    tvChapterPos.isSelected = false
                }
            }
            else -> {
                ivPlay.setImageResource(R.drawable.ic_select)
                ivPlay.setPadding(0, 0, 0, 0)
                // position here is already shifted by one
                if (position == selectedPosition + 1) {
                    tvChapterTitle.isSelected = true
                    tvChapterPos.isSelected = true
                    ivPlay.visibility = View.VISIBLE
                } else {
                    tvChapterTitle.isSelected = false
                    tvChapterPos.isSelected = false
                    ivPlay.visibility = View.GONE
                }
            }
        }
    }
}
