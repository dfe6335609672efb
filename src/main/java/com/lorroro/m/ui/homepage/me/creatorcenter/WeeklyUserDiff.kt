/*
 * Tells the list diff that two entries are the same row when their weekly_tab matches, and
 * unchanged only when == holds for both objects.
 */
package com.lorroro.m.ui.homepage.me.creatorcenter

import androidx.recyclerview.widget.DiffUtil
import com.entity.WeeklyRate

class WeeklyUserDiff : DiffUtil.ItemCallback<WeeklyRate>() {
    override fun areItemsTheSame(oldItem: WeeklyRate, newItem: WeeklyRate) = oldItem.weekly_tab == newItem.weekly_tab

    override fun areContentsTheSame(oldItem: WeeklyRate, newItem: WeeklyRate) = oldItem == newItem
}
